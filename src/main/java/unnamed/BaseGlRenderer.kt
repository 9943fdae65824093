/*
 * Corners run counter-clockwise from bottom-left, spanning clip space from -1 to 1.
 */
package unnamed

/** Base of the ripple passes: one full-screen quad, drawn as a TRIANGLE_FAN of 4 vec2. */
abstract class BaseGlRenderer {
    companion object {
        val vertexCoords = floatArrayOf(-1f, -1f, 1f, -1f, 1f, 1f, -1f, 1f)
    }
}
