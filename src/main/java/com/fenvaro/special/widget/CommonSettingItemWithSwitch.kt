/*
 * A settings row with a title and a switch. The title comes from an optional XML attribute at
 * construction. After that, callers set the checked state and the switch colors, either as color
 * ints or as color resources that are resolved first and then handed to SwitchColorUtils.
 */
package com.fenvaro.special.widget

import com.fenvaro.edgelighting.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

class CommonSettingItemWithSwitch(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    lateinit var viewBinding: CommonSettingItemWithSwitchBinding

    @StringRes
    var mTextResId = 0

    init {
        viewBinding = CommonSettingItemWithSwitchBinding.inflate(LayoutInflater.from(context), this, true)

        attributeSet?.let {
            context.obtainStyledAttributes(it, R.styleable.CommonSettingItemWithSwitch).apply {
                mTextResId = getResourceId(R.styleable.CommonSettingItemWithSwitch_title, 0)
                recycle()
            }
        }

        if (mTextResId != 0) viewBinding.title.setText(mTextResId)
        // The switch itself takes no clicks, so its checked state changes only through
        // setSwitchButton or through code holding viewBinding.
        viewBinding.switchBar.isClickable = false
    }

    fun applyColors(@ColorInt colorTrackOn: Int, @ColorInt colorTrackOff: Int, @ColorInt colorThumbOn: Int, @ColorInt colorThumbOff: Int) {
        SwitchColorUtils.apply(viewBinding.switchBar, colorTrackOn, colorTrackOff, colorThumbOn, colorThumbOff)
    }

    fun applyColorResources(@ColorRes colorTrackOn: Int, @ColorRes colorTrackOff: Int, @ColorRes colorThumbOn: Int, @ColorRes colorThumbOff: Int) {

        // Resolves each resource id to a color int through this view's resources, then reuses
        // applyColors.
        applyColors(
            resources.getColor(colorTrackOn),
            resources.getColor(colorTrackOff),
            resources.getColor(colorThumbOn),
            resources.getColor(colorThumbOff)
        )
    }

    fun setSwitchButton(isOpen: Boolean) {
        viewBinding.switchBar.isChecked = isOpen
    }
}
