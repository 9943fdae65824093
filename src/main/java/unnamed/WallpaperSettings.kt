/*
 * Reads and writes each setting under a fixed key in one private preferences file, returning the
 * stated default when a key is unset. Writes use apply, so later reads in the same process see
 * them at once, while the disk write happens in the background.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The ripple wallpaper's stored settings: the picture or video path it shows, the ripple settings
 * and the auto change. The one place that the preview, the settings screen and the service share.
 */
object WallpaperSettings {
    private const val NAME = "ripple_wallpaper"
    /**
     * Filled either by init or lazily by prefs; both open the same file name.
     */
    private var preferences: SharedPreferences? = null
    /** Opened on first use when nothing called init. */
    private val prefs: SharedPreferences
        get() = preferences ?: AppContext.get().getSharedPreferences(NAME, Context.MODE_PRIVATE).also { preferences = it }

    /**
     * Optional: calling it before first use opens the file from the Application; otherwise prefs
     * opens it through AppContext.
     */
    fun init(application: Application) {
        preferences = application.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun getWallpaperPath(): String? = prefs.getString("wallpaper_path", null)
    fun setWallpaperPath(path: String) = prefs.edit().putString("wallpaper_path", path).apply()

    /**
     * Size and speed default to 1 and are stored as given, with no range check here.
     */
    fun getRippleSize() = prefs.getInt("ripple_size", 1)
    fun setRippleSize(value: Int) = prefs.edit().putInt("ripple_size", value).apply()
    fun getRippleSpeed() = prefs.getInt("ripple_speed", 1)
    fun setRippleSpeed(value: Int) = prefs.edit().putInt("ripple_speed", value).apply()
    fun isMoveTouchEnabled() = prefs.getBoolean("ripple_move_touch", true)
    fun setMoveTouchEnabled(value: Boolean) = prefs.edit().putBoolean("ripple_move_touch", value).apply()

    fun isAutoChangeEnabled() = prefs.getBoolean("auto_change", false)
    fun setAutoChangeEnabled(value: Boolean) = prefs.edit().putBoolean("auto_change", value).apply()
    /**
     * No interval default is fixed here, so each caller supplies its own.
     */
    fun getIntervalMinutes(default: Int) = prefs.getInt("auto_change_minutes", default)
    fun setIntervalMinutes(value: Int) = prefs.edit().putInt("auto_change_minutes", value).apply()
}
