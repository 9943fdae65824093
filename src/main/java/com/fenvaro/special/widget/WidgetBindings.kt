package com.fenvaro.special.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.fenvaro.edgelighting.R

/** View bindings of the three common widget layouts. */
class CommonTitleBarViewBinding(
    private val rootView: View,
    val backButton: AppCompatImageView,
    val titleText: TextView,
    val endImage: AppCompatImageView,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CommonTitleBarViewBinding {
            val root = inflater.inflate(R.layout.common_title_bar_view, parent, false)
            if (attach) parent?.addView(root)
            return CommonTitleBarViewBinding(root, root.findViewById(R.id.iv_back)!!,
                root.findViewById(R.id.tv_title)!!, root.findViewById(R.id.iv_end)!!)
        }
    }
}

class CommonSettingItemWithArrowOneBinding(
    private val rootView: View,
    val title: TextView,
    val value: TextView,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CommonSettingItemWithArrowOneBinding {
            val root = inflater.inflate(R.layout.common_setting_item_with_arrow_one, parent, false)
            if (attach) parent?.addView(root)
            return CommonSettingItemWithArrowOneBinding(root, root.findViewById(R.id.tv_title)!!,
                root.findViewById(R.id.tv_content)!!)
        }
    }
}

class CommonSettingItemWithSwitchBinding(
    private val rootView: View,
    val title: TextView,
    val switchBar: SwitchCompat,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CommonSettingItemWithSwitchBinding {
            val root = inflater.inflate(R.layout.common_setting_item_with_switch, parent, false)
            if (attach) parent?.addView(root)
            return CommonSettingItemWithSwitchBinding(root, root.findViewById(R.id.tv_title)!!,
                root.findViewById(R.id.switch_bar)!!)
        }
    }
}
