/*
 * Holds animation frame counts as shared values read through the companion object.
 */
package unnamed

/** Frame counts of the ripple view's animations. */
class FrameConfig {
    companion object {
        /** Frames that a new picture takes to fade in over the old one. */
        val fadeFrameCount = 30
    }
}
