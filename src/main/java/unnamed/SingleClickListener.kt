/*
 * Subclasses supply the two callbacks, and onClick times every click with the monotonic clock to
 * decide which one runs.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/** Tells a single click from a repeat that comes within REPEAT_MS of the last accepted one. */
abstract class SingleClickListener : View.OnClickListener {
    private var lastClick = 0L

    abstract fun onSingleClick()

    abstract fun onRepeatClick()

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // A lastClick of 0 means nothing has been accepted yet, so the first click is always
        // single. Repeats don't move lastClick. Example: with a click accepted at 1000 ms, a click
        // at 1500 is a repeat and one at 1900 is single.
        if (lastClick != 0L && now - lastClick < REPEAT_MS) {
            onRepeatClick()
        } else {
            lastClick = now
            onSingleClick()
        }
    }

    private companion object {
        const val REPEAT_MS = 800L
    }
}
