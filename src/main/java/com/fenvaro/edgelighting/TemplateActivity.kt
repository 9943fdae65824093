package com.fenvaro.edgelighting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fenvaro.edgebase.view.MarqueeView
import com.fenvaro.lib_pic_album.ui.ripple.PicPickerFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.EdgeLightingFragment
import unnamed.HostCallback
import unnamed.R
import unnamed.StringResourceIds
import unnamed.ViewIds

/**
 * The main screen: the live edge preview above the pages (the edge-lighting editor first), and a
 * button that opens the settings.
 */
class TemplateActivity : AppCompatActivity(), HostCallback {
    private var marqueeView: MarqueeView? = null

    /** The pages' titles and makers, in page order. */
    private val pages: List<Pair<Int, () -> Fragment>> = listOf(
        StringResourceIds.app_name to { EdgeLightingFragment() },
        StringResourceIds.app_name_ripple_wallpaper to { PicPickerFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template)
        marqueeView = findViewById(ViewIds.marquee_view3)
        findViewById<View>(ViewIds.iv_setting_btn).setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        val pager = findViewById<ViewPager2>(ViewIds.viewPager2)
        // The editor's sliders and lists move sideways, so the pages change through the tabs.
        pager.isUserInputEnabled = false
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size

            override fun createFragment(position: Int) = pages[position].second()
        }
        TabLayoutMediator(findViewById<TabLayout>(ViewIds.tab_main), pager) { tab, position ->
            tab.setText(pages[position].first)
        }.attach()
    }

    override fun getMarqueeView(): MarqueeView? = marqueeView

    override fun setFirstEnabled(enabled: Boolean) {
    }

    override fun setSecondEnabled(enabled: Boolean) {
    }

    override fun setThirdEnabled(enabled: Boolean) {
    }

    companion object {
        /** The border-style groups' names, the editor's tab titles, in row order. */
        fun getEdgeResIds(): IntArray = intArrayOf(
            StringResourceIds.edge_template_1, StringResourceIds.edge_template_2, StringResourceIds.edge_template_3,
            StringResourceIds.edge_template_4, StringResourceIds.edge_template_5, StringResourceIds.edge_template_6
        )
    }
}
