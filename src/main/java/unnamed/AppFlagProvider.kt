/*
 * BaseLauncherActivity reads this in onCreate to shorten its ad wait.
 */
package unnamed

/** Told by the application: an ad was loaded before the launch screen opened. */
interface AppFlagProvider {
    fun isAdPreloaded(): Boolean
}
