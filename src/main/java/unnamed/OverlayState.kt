/*
 * Holds one process-wide overlay flag, volatile so a write on one thread is seen by reads on
 * others.
 */
package unnamed

import android.content.Context

/**
 * Whether the floating window currently draws the edge light over other apps.
 */
object OverlayState {
    @Volatile
    private var showing = false

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    fun isShowing(context: Context): Boolean = showing
}
