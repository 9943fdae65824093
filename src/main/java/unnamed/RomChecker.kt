/*
 * Decides whether the device needs the vendor-specific permission page, from the SDK level and
 * manufacturer alone.
 */
package unnamed

import android.os.Build

object RomChecker {
    /**
     * MIUI below Android 6.0 keeps the floating window switch on its own permission editor, and
     * the system has no overlay settings screen yet.
     */
    fun isSpecialRom(): Boolean {
        // SDK levels below 23 qualify, and the manufacturer is matched in any capitalisation.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M && "Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
    }
}
