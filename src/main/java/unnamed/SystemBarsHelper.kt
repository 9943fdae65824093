/*
 * On API 23 and later, turns the activity's status bar white and ORs in the light-status flag so
 * the icons draw dark, keeping every other visibility flag; older releases are left unchanged.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View

/** Light system bars: white status bar with dark icons (API 23 and later). */
object SystemBarsHelper {
    @JvmStatic
    fun setup(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.window.statusBarColor = Color.WHITE
            activity.window.decorView.systemUiVisibility =
                activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
