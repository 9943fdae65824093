/*
 * Holds one process-wide running flag, volatile so a write on one thread is seen by reads on other
 * threads.
 */
package unnamed

/**
 * Whether a non-preview engine of the edge live wallpaper is running.
 */
object ServiceState {
    @Volatile
    private var running = false

    fun setRunning(running: Boolean) {
        this.running = running
    }

    fun isRunning(): Boolean = running
}
