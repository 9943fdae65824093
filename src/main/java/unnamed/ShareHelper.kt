/*
 * Builds a plain-text send intent and wraps it in a chooser, so the user picks the receiving app
 * each time; the title is used both as the subject and as the chooser's heading.
 */
package unnamed

import android.content.Context
import android.content.Intent

/** Sends text through the system's share sheet, titled with the given title. */
object ShareHelper {
    fun share(context: Context, title: String, text: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, title))
    }
}
