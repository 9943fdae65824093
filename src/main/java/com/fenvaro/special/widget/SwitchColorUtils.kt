package com.fenvaro.special.widget

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat

/** Tints a switch's track and thumb by its checked state. */
object SwitchColorUtils {
    private val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())

    fun apply(switch: SwitchCompat, @ColorInt trackOn: Int, @ColorInt trackOff: Int, @ColorInt thumbOn: Int, @ColorInt thumbOff: Int) {
        switch.trackTintList = ColorStateList(states, intArrayOf(trackOn, trackOff))
        switch.thumbTintList = ColorStateList(states, intArrayOf(thumbOn, thumbOff))
    }
}
