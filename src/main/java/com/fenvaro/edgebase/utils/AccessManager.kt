/*
 * Requests and checks the overlay (draw over other apps) permission, choosing a route per device:
 * a ROM-specific page, the vivo permission manager below Android 8.0, or the system overlay
 * settings screen for this package. The vivo and system routes start an activity for result with
 * REQUEST_OVERLAY, so the caller can recheck with hasOverlayPermission in onActivityResult. On
 * legacy vivo the check reads two vendor content providers in turn; on other devices it defers to
 * OverlayPermissionChecker.
 */
package com.fenvaro.edgebase.utils

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import unnamed.OverlayPermissionChecker
import unnamed.RomChecker
import unnamed.RomPermissionPage

object AccessManager {

    /** AccessManager opens the overlay settings page with this request code. */
    const val REQUEST_OVERLAY = 1

    enum class Type (var style: Int) {
        OVER(0),
        PHONE_SINGLE(1),
        PHONE_DOUBLE(2)
    }

    /**
     * Ads are released and the style is recorded even when activity is null and no page opens.
     */
    fun requestOverlayPermission(activity: Activity?, type: Type) {
        AdsLauncher.releaseAds(activity)

        currentStyle = type.style

        activity?.let {
            when {
                // Order matters: a special ROM takes this branch even on a legacy vivo device.
                RomChecker.isSpecialRom() -> {
                    RomPermissionPage.open(it)
                }
                isVivoLegacy() -> {
                    //安卓8.0以下的vivo跳转权限管理页面
                    openVivoPermissionPage(it)
                }
                else -> {//其它机型跳转系统悬浮窗权限页面
                    try{
                        val clazz = Settings::class.java
                        // The action is read by reflection; any failure is logged and the method
                        // returns without opening a page.
                        val field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION")
                        val intent = Intent(field[null].toString())
                        intent.data = Uri.parse("package:${it.packageName}")
                        it.startActivityForResult(intent, REQUEST_OVERLAY)
                    }catch (e:Exception){
                        Log.e("FloatWindowManager", Log.getStackTraceString(e))
                        return
                    }
                }
            }
        }
    }

    fun openVivoPermissionPage(activity: Activity) {
        try {
            val intent = Intent()
            intent.setClassName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.PurviewTabActivity"
            )
            // Uses the same REQUEST_OVERLAY as the standard settings branch.
            activity.startActivityForResult(intent, REQUEST_OVERLAY)
        } catch (ex: Exception) {
            // Reached when the vendor activity cannot be started; the user gets manual directions
            // instead.
            Toast.makeText(
                activity,
                "The floating window permission can be enabled in Settings > More Settings > Permission Management",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun hasOverlayPermission(context: Context):Boolean {
        // Any mode except MODE_IGNORED counts as granted, so having no row in either provider
        // reads as denied.
        return if (isVivoLegacy()) {
            getIqooWindowMode(context) != AppOpsManager.MODE_IGNORED
        } else OverlayPermissionChecker.getInstance().hasPermission(context)
    }

    /**
     * 判断应用是否有悬浮窗权限（vivo 手机）
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun getIqooWindowMode(context: Context): Int {
        if (null == context) {
            throw java.lang.IllegalArgumentException("context is null")
        }
        val packageName = arrayOf(context.packageName)
        val uri: Uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp")
        val cursor: Cursor? = context.getContentResolver().query(uri, null, "pkgname = ?", packageName, null)
        return cursor?.let {
            if (it.moveToFirst()) {
                // Throws IllegalArgumentException if the provider lacks this column; the exception
                // propagates to hasOverlayPermission's caller.
                val mode = it.getInt(it.getColumnIndexOrThrow("currentlmode"))
                it.close()
                mode
            } else {
                it.close()
                // No row here, or no cursor at all below, falls back to the second provider.
                getVivoWindowMode(context)
            }
        } ?: return getVivoWindowMode(context)
    }

    /**
     * 判断应用是否有悬浮窗权限（vivo 手机）
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun getVivoWindowMode(context: Context): Int {
        val packageName = arrayOf(context.packageName)
        val uri: Uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps")
        val cursor: Cursor? = context.contentResolver.query(uri, null, "pkgname = ?", packageName, null)

        return cursor?.let {
            if (it.moveToFirst()) {
                val mode = it.getInt(it.getColumnIndexOrThrow("currentmode"))
                it.close()
                mode
            } else {
                it.close()
                AppOpsManager.MODE_IGNORED
            }
        } ?: return AppOpsManager.MODE_IGNORED
    }

    /**
     * Holds the last requested Type.style (0, 1 or 2) and starts at 0, the same value as OVER.
     */
    var currentStyle: Int = 0
        private set


    /**
     * True only when the manufacturer is vivo, in any letter case, and the API level is below 26.
     */
    fun isVivoLegacy(): Boolean {
        return "vivo".equals(Build.MANUFACTURER, ignoreCase = true)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
    }
}
