/*
 * Joins manufacturer, model and Android release from Build into one line.
 */
package unnamed

import android.os.Build

object AppPrefs {
    /** The device line that goes with a feedback message. */
    fun getFeedbackParam(): String = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
}
