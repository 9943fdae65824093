/*
 * Draws WallpaperRenderer frames into 360×640 bitmaps with native graphics and counts the painted
 * pixels in regions to check the edge path. renderer() attaches a callback that reports the fixed
 * view size and ignores invalidation, then applies a seeded template row. draw() renders one frame
 * into a new transparent bitmap. painted() counts pixels with non-zero alpha in [x0, x1) × [y0,
 * y1), so any colour counts.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperRendererTest {
    private val context = RuntimeEnvironment.getApplication()
    private val w = 360
    private val h = 640

    private fun renderer(row: SettingsState): WallpaperRenderer {
        val renderer = WallpaperRenderer()
        renderer.attach(context, object : BaseRenderer.Callback {
            override fun onInvalidate() {}
            override fun getViewWidth() = w
            override fun getViewHeight() = h
        })
        renderer.applyEdgeConfig(row)
        return renderer
    }

    private fun draw(renderer: WallpaperRenderer): Bitmap {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        renderer.drawFrame(Canvas(bitmap), w, h, null)
        return bitmap
    }

    private fun painted(b: Bitmap, x0: Int, y0: Int, x1: Int, y1: Int): Int {
        var n = 0
        for (y in y0 until y1) for (x in x0 until x1) if (Color.alpha(b.getPixel(x, y)) > 0) n++
        return n
    }

    /** Seeded templates of the default group: plain line and an icon style. */
    private fun template(column: Int) = ColorStore(context).getSettingsList(EdgeMaskType.getIds()[0]).first { it.borderStyle == column }

    @Test
    fun templateFromDatabasePaintsTheEdgesOnly() {
        for (row in listOf(template(0), template(9))) {
            val b = draw(renderer(row))
            val band = 12
            // Each 12-pixel strip must have more than a quarter of its length painted. For
            // example, the top strip is 360×12 and needs more than 90 painted pixels, while the
            // box 40 pixels in from every side must stay empty.
            assertTrue(painted(b, 0, 0, w, band) > w / 4)              // top
            assertTrue(painted(b, 0, h - band, w, h) > w / 4)          // bottom
            assertTrue(painted(b, 0, 0, band, h) > h / 4)              // left
            assertTrue(painted(b, w - band, 0, w, h) > h / 4)          // right
            assertEquals(0, painted(b, 40, 40, w - 40, h - 40))        // middle
        }
    }

    @Test
    fun notchAndHoleTypesChangeTheDrawnPath() {
        val renderer = renderer(template(0))
        // An 8×10 window, x 176–183 and y 20–29; it stays empty with the plain top edge, and a
        // notch must paint into it.
        val below = { b: Bitmap -> painted(b, w / 2 - 4, 20, w / 2 + 4, 30) }   // under the top edge's middle
        assertEquals(0, below(draw(renderer)))
        renderer.setSubType(1, 0)                       // water drop
        assertTrue(below(draw(renderer)) > 0)
        renderer.setSubType(3, 0)                       // trapezoid notch
        assertTrue(below(draw(renderer)) > 0)
        renderer.setSubType(2, 0)                       // circle hole: an outline round the point
        val circle = draw(renderer)
        // circlePointX is multiplied by the display density to get the point's pixel column.
        val cx = (renderer.circlePointX * context.resources.displayMetrics.density).toInt()
        assertTrue(painted(circle, cx - 30, 0, cx + 30, 60) > 0)
        renderer.setSubType(2, 1)                       // capsule hole
        // The capsule is only checked for painting somewhere in a box 40 pixels to each side of
        // that column.
        assertNotEquals(0, painted(draw(renderer), cx - 40, 0, cx + 40, 60))
    }

    /** The alignment radios read the hole's alignment back, whatever its size; the joystick moves it from where it was left. */
    @Test
    fun holeAlignmentAndJoystick() {
        val renderer = renderer(template(0))
        // For each style 0 to 2, a size change made after setting the alignment must not change
        // the alignment read back.
        for (style in 0..2) {
            renderer.setCircleAlignment(style)
            renderer.setCircleSize(60)
            assertEquals(style, renderer.circleAlignment)
            renderer.setCapsuleAlignment(style)
            renderer.setCapsuleHeight(40)
            assertEquals(style, renderer.capsuleAlignment)
        }
        val start = renderer.circlePointX
        renderer.setCircleTouch(-1.0, 0.0)
        renderer.endCircleDrag()
        renderer.setCircleTouch(-1.0, 0.0)
        // After both full-left drags the point must be exactly 96 below start, within 0.01;
        // resetCirclePoint must then move it away from that spot.
        assertEquals(start - 96f, renderer.circlePointX, 0.01f)
        renderer.resetCirclePoint()
        assertNotEquals(start - 96f, renderer.circlePointX)
    }
}
