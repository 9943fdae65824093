/*
 * Checks the permission to draw over other apps through one shared instance.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings

class OverlayPermissionChecker private constructor() {

    /**
     * Below Android 6.0 the permission is granted at install time.
     */
    fun hasPermission(context: Context): Boolean {
        // The version test short-circuits, so canDrawOverlays, added in API 23, is called only on
        // API 23 and above.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    }

    companion object {
        private val instance = OverlayPermissionChecker()

        @JvmStatic
        fun getInstance(): OverlayPermissionChecker = instance
    }
}
