package com.fenvaro.lib_pic_album.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.fenvaro.lib_pic_album.R
import com.fenvaro.special.widget.CommonSettingItemWithArrowOne
import com.fenvaro.special.widget.CommonSettingItemWithSwitch
import unnamed.LiveWallpaperHelper
import unnamed.WallpaperSettings

/**
 * The ripple wallpaper's settings: ripple size, speed, ripples on moves, and the auto change with
 * its interval. Each change is stored and sent to the running wallpaper.
 */
class SettingActivity : AppCompatActivity() {
    private val sizes = intArrayOf(
        R.string.wallpaper_setting_ripple_size_small,
        R.string.wallpaper_setting_ripple_size_normal,
        R.string.wallpaper_setting_ripple_size_large
    )
    private val speeds = intArrayOf(
        R.string.wallpaper_setting_ripple_speed_slow,
        R.string.wallpaper_setting_ripple_speed_normal,
        R.string.wallpaper_setting_ripple_speed_quick
    )
    private val intervals = intArrayOf(1, 5, 10, 30, 60, 120, 1440)
    private val intervalNames = intArrayOf(
        R.string.wallpaper_setting_auto_time_1_min,
        R.string.wallpaper_setting_auto_time_5_min,
        R.string.wallpaper_setting_auto_time_10_min,
        R.string.wallpaper_setting_auto_time_30_min,
        R.string.wallpaper_setting_auto_time_1_hour,
        R.string.wallpaper_setting_auto_time_2_hour,
        R.string.wallpaper_setting_auto_time_1_day
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        val sizeItem = findViewById<CommonSettingItemWithArrowOne>(R.id.setting_item_ripple_size)!!
        sizeItem.setValueContent(sizes[WallpaperSettings.getRippleSize()])
        sizeItem.setOnClickListener {
            choose(R.string.wallpaper_setting_ripple_size, sizes, WallpaperSettings.getRippleSize()) {
                WallpaperSettings.setRippleSize(it)
                sizeItem.setValueContent(sizes[it])
            }
        }

        val speedItem = findViewById<CommonSettingItemWithArrowOne>(R.id.setting_item_ripple_speed)!!
        speedItem.setValueContent(speeds[WallpaperSettings.getRippleSpeed()])
        speedItem.setOnClickListener {
            choose(R.string.wallpaper_setting_ripple_speed, speeds, WallpaperSettings.getRippleSpeed()) {
                WallpaperSettings.setRippleSpeed(it)
                speedItem.setValueContent(speeds[it])
            }
        }

        val moveItem = findViewById<CommonSettingItemWithSwitch>(R.id.setting_switch_ripple_move_touch)!!
        moveItem.setSwitchButton(WallpaperSettings.isMoveTouchEnabled())
        moveItem.setOnClickListener {
            val enabled = !WallpaperSettings.isMoveTouchEnabled()
            WallpaperSettings.setMoveTouchEnabled(enabled)
            moveItem.setSwitchButton(enabled)
            LiveWallpaperHelper.notifyChanged(this, CONFIG_CHANGE)
        }

        val autoItem = findViewById<CommonSettingItemWithSwitch>(R.id.setting_switch_auto_change)!!
        autoItem.setSwitchButton(WallpaperSettings.isAutoChangeEnabled())
        autoItem.setOnClickListener {
            val enabled = !WallpaperSettings.isAutoChangeEnabled()
            WallpaperSettings.setAutoChangeEnabled(enabled)
            autoItem.setSwitchButton(enabled)
            LiveWallpaperHelper.notifyChanged(this, AUTO_CHANGE)
        }

        val spinner = findViewById<Spinner>(R.id.spinner_select_time)!!
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            intervalNames.map { getString(it) })
        spinner.setSelection(intervals.indexOf(WallpaperSettings.getIntervalMinutes(1)).coerceAtLeast(0))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner reports its first selection too; only a new interval is a change.
                if (intervals[position] == WallpaperSettings.getIntervalMinutes(1)) return
                WallpaperSettings.setIntervalMinutes(intervals[position])
                LiveWallpaperHelper.notifyChanged(this@SettingActivity, AUTO_CHANGE)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun choose(title: Int, names: IntArray, current: Int, onChosen: (Int) -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setSingleChoiceItems(names.map { getString(it) }.toTypedArray(), current) { dialog, which ->
                dialog.dismiss()
                if (which != current) {
                    onChosen(which)
                    LiveWallpaperHelper.notifyChanged(this, CONFIG_CHANGE)
                }
            }
            .show()
    }

    companion object {
        const val CONFIG_CHANGE = "intent_data_config_change"
        const val AUTO_CHANGE = "intent_data_auto_backchange"
    }
}
