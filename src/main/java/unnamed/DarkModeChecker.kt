/*
 * Reads the app-wide night-mode setting from AppCompatDelegate to choose between the two ad slot
 * sizes.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate

object DarkModeChecker {
    /** True when the app is set to night mode; the ad slots then take their large form. */
    fun isDarkMode(): Boolean = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
}
