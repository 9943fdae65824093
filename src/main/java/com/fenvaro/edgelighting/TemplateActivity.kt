package com.fenvaro.edgelighting

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fenvaro.edgebase.floating.MarqueeFloatingWindowService
import com.fenvaro.edgebase.utils.AccessManager
import com.fenvaro.edgebase.utils.PhoneStateHelper
import com.fenvaro.edgebase.utils.StoragePermissionHelper
import com.fenvaro.edgebase.utils.WallpaperUtils
import com.fenvaro.edgebase.view.MarqueeView
import com.fenvaro.edgelighting.dialog.AccessApplyDialog
import com.fenvaro.lib_pic_album.ui.ripple.PicPickerFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.BaseDialog
import unnamed.EdgeLightingFragment
import unnamed.HostCallback
import unnamed.R
import unnamed.SettingsPreferences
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
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // The pager builds its pages inside a layout pass, where Android drops the layout
                // requests of views under hidden panels; mark them again, so that a panel the
                // editor shows later is measured.
                v.post {
                    markForLayout(v)
                    v.requestLayout()
                }
            }
        }, false)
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
        // The wallpaper switch shows whether the edge wallpaper is set, also on return from the chooser.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is EdgeLightingFragment) f.setWallpaperChecked(WallpaperUtils.isEdgeWallpaperSet(this@TemplateActivity))
            }
        }, false)
        // The "over other apps" switch shows on only while its window shows.
        if (SettingsPreferences.isOverApp(this) && AccessManager.hasOverlayPermission(this)) {
            startService(Intent(this, MarqueeFloatingWindowService::class.java))
        }
    }

    private fun edgeFragment() = supportFragmentManager.fragments.filterIsInstance<EdgeLightingFragment>().firstOrNull()

    private fun showDialog(type: AccessApplyDialog.Type, onConfirm: () -> Unit = {}) {
        AccessApplyDialog(this, type).setListener(object : BaseDialog.Listener {
            override fun onConfirm(text: String) = onConfirm()

            override fun cancel() {}
        }).show()
    }

    private fun openWallpaperChooser() {
        WallpaperUtils.getWallpaperPickerIntent(this)?.let { startActivityForResult(it, REQUEST_WALLPAPER) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_WALLPAPER && WallpaperUtils.isEdgeWallpaperSet(this)) {
            showDialog(AccessApplyDialog.Type.SETUP_WALLPAPER_TIP)
        } else if (requestCode == AccessManager.REQUEST_OVERLAY && AccessManager.hasOverlayPermission(this)) {
            // Back from the overlay settings page with the permission: the switch that asked goes on.
            if (AccessManager.currentStyle == AccessManager.Type.OVER.style) {
                setOverAppEnabled(true)
                edgeFragment()?.setOverAppChecked(true)
            } else if (PhoneStateHelper.hasPhoneStatePermission(this)) {
                setIncomingCallEnabled(true)
                edgeFragment()?.setIncomingCallChecked(true)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (requestCode == REQUEST_STORAGE) {
            openWallpaperChooser()
        } else if (requestCode == REQUEST_PHONE) {
            SettingsPreferences.store.setPhonePermissionDenied(this, !granted)
            if (granted && !AccessManager.hasOverlayPermission(this)) {
                AccessManager.requestOverlayPermission(this, AccessManager.Type.PHONE_DOUBLE)
            }
        }
    }

    /** Lists measure themselves and their cells, so those are left to them. */
    private fun markForLayout(view: View) {
        if (view is RecyclerView) {
            return
        }
        view.forceLayout()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                markForLayout(view.getChildAt(i))
            }
        }
    }

    override fun getMarqueeView(): MarqueeView? = marqueeView

    /**
     * On: the system's live-wallpaper chooser, after the storage permission that lets the preview
     * show the current wallpaper. Off: the saved static picture comes back.
     */
    override fun setWallpaperEnabled(enabled: Boolean) {
        if (!enabled) {
            WallpaperUtils.setWallpaperFromFile(this)
        } else if (StoragePermissionHelper.hasStoragePermission(this)) {
            openWallpaperChooser()
        } else {
            showDialog(AccessApplyDialog.Type.READ) {
                StoragePermissionHelper.requestStoragePermission(this, REQUEST_STORAGE)
            }
        }
    }

    override fun setOverAppEnabled(enabled: Boolean) {
        val window = Intent(this, MarqueeFloatingWindowService::class.java)
        if (!enabled) {
            SettingsPreferences.setOverApp(this, false)
            stopService(window)
        } else if (AccessManager.hasOverlayPermission(this)) {
            SettingsPreferences.setOverApp(this, true)
            startService(window)
            showDialog(AccessApplyDialog.Type.SETUP_OVER_TIP)
        } else {
            edgeFragment()?.setOverAppChecked(false)
            showDialog(AccessApplyDialog.Type.ACCESS) {
                AccessManager.requestOverlayPermission(this, AccessManager.Type.OVER)
            }
        }
    }

    /**
     * The call light needs the phone state and the overlay: the phone permission is asked first
     * (through the app's settings page once it was refused for good), then the overlay one.
     */
    override fun setIncomingCallEnabled(enabled: Boolean) {
        val phone = PhoneStateHelper.hasPhoneStatePermission(this)
        if (!enabled) {
            SettingsPreferences.store.setIncomingCall(this, false)
        } else if (phone && AccessManager.hasOverlayPermission(this)) {
            SettingsPreferences.store.setIncomingCall(this, true)
            showDialog(AccessApplyDialog.Type.SETUP_INCOMING_CALL_TIP)
        } else {
            edgeFragment()?.setIncomingCallChecked(false)
            showDialog(AccessApplyDialog.Type.PHONE_OVER) {
                if (phone) {
                    AccessManager.requestOverlayPermission(this, AccessManager.Type.PHONE_SINGLE)
                } else if (SettingsPreferences.store.isPhonePermissionDenied(this)
                    && !PhoneStateHelper.shouldShowPhoneStateRationale(this)) {
                    PhoneStateHelper.openAppSettings(this, REQUEST_PHONE)
                } else {
                    PhoneStateHelper.requestPhoneStatePermission(this, REQUEST_PHONE)
                }
            }
        }
    }

    companion object {
        private const val REQUEST_WALLPAPER = 10
        private const val REQUEST_STORAGE = 11
        private const val REQUEST_PHONE = 12

        /** The border-style groups' names, the editor's tab titles, in row order. */
        fun getEdgeResIds(): IntArray = intArrayOf(
            StringResourceIds.edge_template_1, StringResourceIds.edge_template_2, StringResourceIds.edge_template_3,
            StringResourceIds.edge_template_4, StringResourceIds.edge_template_5, StringResourceIds.edge_template_6
        )
    }
}
