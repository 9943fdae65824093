/*
 * Opens a vendor permission screen for this app for a result, with the system app details screen
 * as the fallback.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.fenvaro.edgebase.utils.AccessManager

object RomPermissionPage {
    /**
     * Opens MIUI's permission editor for this app, or the app details page where it is missing,
     * with AccessManager.REQUEST_OVERLAY like the other overlay permission pages.
     */
    fun open(activity: Activity) {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", activity.packageName)
        // When no activity handles the intent, startActivityForResult throws
        // ActivityNotFoundException, and the catch opens the fallback; a failure of the fallback
        // propagates to the caller.
        try {
            activity.startActivityForResult(intent, AccessManager.REQUEST_OVERLAY)
        } catch (e: Exception) {
            val details = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:${activity.packageName}"))
            // Both screens use the same request code, so the result handler cannot tell which one
            // returned.
            activity.startActivityForResult(details, AccessManager.REQUEST_OVERLAY)
        }
    }
}
