/*
 * Static helpers for the edge live wallpaper: they apply a saved PNG as the static wallpaper, tell
 * whether the edge wallpaper is active, and build an intent that opens the live-wallpaper picker.
 * setWallpaperFromFile runs on Dispatchers.Default. After it applies a decoded image, it
 * broadcasts the package's wallpaper-changed action. The caller gets no result or completion
 * signal.
 */
package com.fenvaro.edgebase.utils

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.fenvaro.edgebase.wallpaper.EdgeWallPaperService
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ServiceState

abstract class WallpaperUtils {

    companion object {

        fun setWallpaperFromFile(context: Context?) {
            CoroutineScope(Dispatchers.Default).launch {
                context?.let { context ->
                    val wm = context.getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path?.let {
                        File(it).let { wallpaperDirectory ->
                            if (!wallpaperDirectory.exists()) {
                                // The directory is created if needed, but the file must already
                                // exist; otherwise the FileNotFoundException branch runs.
                                wallpaperDirectory.mkdirs()
                            }
                            val wallpaperFile = wallpaperDirectory.path + "/wallpaper.png"
                            try {
                                // decodeStream returns null for data it cannot decode, and in that
                                // case both setBitmap and the broadcast are skipped.
                                FileInputStream(File(Uri.parse(wallpaperFile).toString())).use { BitmapFactory.decodeStream(it) }?.also { bitmap ->
                                    try {
                                        wm.setBitmap(bitmap)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // The action is broadcast even when setBitmap threw, because
                                    // that exception is caught above.
                                    BroadcastHelper.sendAction(
                                        context,
                                        PackageActions.getOrCreate(
                                            context
                                        ).wallpaperChangedAction
                                    )
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                                // With no saved file, the current wallpaper is cleared back to the
                                // system default.
                                wm.clear()
                            }
                        }
                    }

                }
            }


        }




        fun isEdgeWallpaperSet(context: Context?): Boolean {
            context?:return false
            val wm: WallpaperManager =
                context.getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager

            // Returns true only when the active live wallpaper is this package's
            // EdgeWallPaperService. Another live wallpaper gives false. With no live wallpaper,
            // the answer falls to ServiceState.isRunning().
            wm.wallpaperInfo?.let {
                if (it.packageName == context.packageName && it.serviceName == EdgeWallPaperService::class.java.canonicalName) {
                    return true
                }
            } ?: return ServiceState.isRunning()
            return false
        }


        /**
         * The preview's background can be saved only while shared storage is mounted.
         */
        fun canSaveWallpaper(context: Context): Boolean {
            return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        }

        const val KING_KONG = "23076RA4BC"
        /**
         * Exact, case-sensitive match on Build.MODEL; on that model getWallpaperPickerIntent
         * returns the generic chooser intent.
         */
        fun isSpecialDevice(): Boolean {
            return Build.MODEL == KING_KONG
        }

        fun getWallpaperPickerIntent(activity: Activity?): Intent? {
            AdsLauncher.releaseAds(activity)
            activity?.let {
                // Other devices get an intent that preselects EdgeWallPaperService for preview. A
                // null activity returns null after ads are released.
                if (!isSpecialDevice()) {
                    val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    intent.putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(
                            it,
                            EdgeWallPaperService::class.java
                        )
                    )
                    return intent
                }
                return Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
            }
            return null
        }


    }
}
