/*
 * Holds mutable ripple settings, starting at normal speed, normal size and ripples on moves.
 */
package unnamed

/** Ripple settings: speed and size 0..2 (slow/small, normal, quick/large), ripples on moves. */
class RippleConfig {
    var speedType: Int = 1
    var sizeType: Int = 1
    var isMoveTouchEnabled: Boolean = true
}
