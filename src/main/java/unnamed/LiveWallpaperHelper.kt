/*
 * Works with the system wallpaper for the ripple service. It checks whether that service is the
 * active live wallpaper, opens the system preview to choose it, or sets a plain bitmap instead. It
 * signals the running service by broadcast.
 */
package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import com.fenvaro.lib_pic_album.services.WaterRippleWallPaperService

/** Sets the ripple live wallpaper and tells it of changes. */
object LiveWallpaperHelper {
    const val ACTION_UPDATE = "fenvaro.action.update.wallpaper"

    fun resumeRipple(view: GLSurfaceView) {
        // Restarts the view's GL render thread after it was paused.
        view.onResume()
    }

    /** True when the system's live wallpaper is this app's ripple wallpaper. */
    fun isActive(context: Context): Boolean {
        // wallpaperInfo is null while a static image is the wallpaper, which counts as not active.
        val info = WallpaperManager.getInstance(context).wallpaperInfo ?: return false
        return info.packageName == context.packageName &&
            info.serviceName == WaterRippleWallPaperService::class.java.name
    }

    /** Opens the system's preview of the live wallpaper; false when no screen can show it. */
    fun requestLiveWallpaper(activity: Activity, packageName: String, serviceClass: String, requestCode: Int): Boolean {
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(packageName, serviceClass))
        return try {
            // The outcome comes back through the activity's onActivityResult with requestCode; any
            // exception here, such as no activity for the action, gives false.
            activity.startActivityForResult(intent, requestCode)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun setStaticWallpaper(activity: Activity, bitmap: Bitmap) {
        // setBitmap can throw IOException, which Kotlin lets reach the caller unchecked.
        WallpaperManager.getInstance(activity).setBitmap(bitmap)
    }

    /**
     * Sends the update broadcast to the running wallpaper. With no extra it reloads the picture;
     * "intent_data_config_change" applies the ripple settings, "intent_data_auto_backchange"
     * the auto change.
     */
    fun notifyChanged(context: Context, extra: String? = null) {
        // setPackage keeps the broadcast inside this app, so only its own receivers get it.
        val intent = Intent(ACTION_UPDATE).setPackage(context.packageName)
        // The extra is a flag set to true; Java callers must pass the argument, since there is no
        // JvmOverloads.
        extra?.let { intent.putExtra(it, true) }
        context.sendBroadcast(intent)
    }
}
