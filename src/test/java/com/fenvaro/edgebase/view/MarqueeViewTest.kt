/*
 * Draws a MarqueeView into a 300 by 500 bitmap with native graphics and checks that the border
 * follows the view's own edges. Pixels near the top and right edges must be painted, and the
 * centre must stay transparent.
 */
package com.fenvaro.edgebase.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ColorStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MarqueeViewTest {
    @Test
    fun previewDrawsTheTemplateRoundItsOwnSize() {
        val context = RuntimeEnvironment.getApplication()
        val view = MarqueeView(context, null)
        // Applies the last stored settings row for flag 1, so the drawn template comes from the
        // store's defaults.
        view.renderer.applyEdgeConfig(ColorStore(context).getSettingsList(1).last())
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 500)
        val bitmap = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The points are 3 px below the top edge and 4 px inside the right edge (300 - 296); the
        // centre at 150, 250 must stay clear, showing that only a border is drawn.
        assertNotEquals(0, Color.alpha(bitmap.getPixel(150, 3)))
        assertNotEquals(0, Color.alpha(bitmap.getPixel(296, 250)))
        assertEquals(0, Color.alpha(bitmap.getPixel(150, 250)))
    }
}
