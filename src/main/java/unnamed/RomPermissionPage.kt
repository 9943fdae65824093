package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

object RomPermissionPage {
    /**
     * Opens MIUI's permission editor for this app, or the app details page where it is missing,
     * with request code 1 like the other overlay permission pages.
     */
    fun open(activity: Activity) {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", activity.packageName)
        try {
            activity.startActivityForResult(intent, 1)
        } catch (e: Exception) {
            val details = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:${activity.packageName}"))
            activity.startActivityForResult(details, 1)
        }
    }
}
