/*
 * Models one ripple ring that RippleMapRenderer advances each frame. update grows the radius by a
 * fixed step and derives alpha from it, and isAlive turns false once alpha reaches 0. The maximum
 * radius and the step are taken from WaterRippleGLView.config when the ring is created, so later
 * setting changes affect only new rings.
 */
package unnamed

import com.fenvaro.effects.lib_water_ripple.WaterRippleGLView

/**
 * One ripple ring in normalised view coordinates. It grows each frame at the configured speed
 * up to the configured size for its type (-1 auto, 0 move, 2 press, 3 release), fading out as it
 * grows; state 0 while in its first half, 1 after.
 */
class RippleTouch(val x: Float, val y: Float, val type: Int, var state: Int) {
    private val config = WaterRippleGLView.config
    /**
     * Settings out of range are clamped to 0..2, and type 0 halves the size. For example, size 1
     * gives 0.25, or 0.125 for type 0.
     */
    private val maxRadius = SIZES[config.sizeType.coerceIn(0, 2)] * (if (type == 0) 0.5f else 1f)
    private val step = SPEEDS[config.speedType.coerceIn(0, 2)]
    var radius = 0f
        private set
    var alpha = 1f
        private set

    fun isAlive() = alpha > 0f

    fun update() {
        radius += step
        if (radius > maxRadius / 2) state = 1
        // Alpha can fall below 0. Example: with maxRadius 0.25 and step 0.006, state turns 1 at
        // the 21st step (radius 0.126), and at the 42nd step the radius is about 0.252 with alpha
        // about -0.008, so the ring is dead.
        alpha = 1f - radius / maxRadius
    }

    companion object {
        private val SIZES = floatArrayOf(0.15f, 0.25f, 0.4f)
        private val SPEEDS = floatArrayOf(0.003f, 0.006f, 0.012f)
    }
}
