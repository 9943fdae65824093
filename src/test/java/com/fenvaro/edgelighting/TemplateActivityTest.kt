/*
 * Tests the template editor. Each control is driven through its view, its effect is checked on the
 * preview's renderer, and pausing the activity must write the change to the row that storedRow
 * reads back. The tests cover width and run style, adding a colour in the picker, the screen-shape
 * and hole-type panels, moving the hole with the steering wheel, deleting colours and unlinking
 * the radii in edit mode, and reordering colours by dragging. Waits idle the main looper for 600
 * ms so posted work and animations finish before the asserts.
 */
package com.fenvaro.edgelighting

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fenvaro.edgebase.view.MarqueeSeekBarView
import com.fenvaro.edgebase.view.MarqueeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ColorCodec
import unnamed.ColorPickerDialog
import unnamed.ColorStore
import unnamed.EdgeLightingFragment
import unnamed.SettingsState
import unnamed.StringResourceIds
import unnamed.ViewIds
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TemplateActivityTest {

    private fun open(): ActivityController<TemplateActivity> {
        val controller = Robolectric.buildActivity(TemplateActivity::class.java).setup()
        // setup leaves the activity resumed and visible; the idle lets its fragment and lists
        // settle.
        idle()
        return controller
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** The template the editor opens: preference defaults flag 1, position 0. */
    private fun storedRow(): SettingsState = ColorStore(RuntimeEnvironment.getApplication()).getSettingsList(1)[0]

    /**
     * Shorthand for findViewById; the caller names the expected view type, which is not checked at
     * the call.
     */
    private fun <T : View> TemplateActivity.view(id: Int): T = findViewById(id)

    /** The seek bar hands its value to its listener while it draws. */
    private fun draw(view: View) {
        // The view must be laid out: a zero width or height would make createBitmap throw.
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        view.draw(canvas)
    }

    @Test
    fun mainScreenShowsPreviewAndEditor() {
        val activity = open().get()
        // The preview must be a MarqueeView, and the editor fragment must be resumed beside it.
        assertTrue(activity.view<View>(ViewIds.marquee_view3) is MarqueeView)
        assertTrue(activity.supportFragmentManager.fragments.any { it is EdgeLightingFragment && it.isResumed })
        // The run-style list must offer exactly 10 styles.
        assertEquals(10, activity.view<RecyclerView>(ViewIds.rv_run_style).adapter!!.itemCount)
    }

    @Test
    fun widthAndRunStyleReachPreviewAndAreStoredOnPause() {
        val controller = open()
        val activity = controller.get()
        val renderer = activity.getMarqueeView()!!.renderer
        val width = activity.view<MarqueeSeekBarView>(ViewIds.sb_width)
        width.setProgress(7)
        idle()
        draw(width)
        // Progress 7 must show as a stroke of toPixels(8), one more than the 7 that is stored,
        // compared with zero tolerance.
        assertEquals(renderer.toPixels(8).toFloat(), renderer.strokeWidth, 0f)

        // The fourth item (position 3) must set animation mode 3 at once, before any pause.
        activity.view<RecyclerView>(ViewIds.rv_run_style).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(3, renderer.animationMode)

        // Pausing is what stores the edits, so the row is read only after it.
        controller.pause()
        val row = storedRow()
        assertEquals(7, row.getWidth())
        assertEquals(3, row.getRunStyle())
    }

    @Test
    fun colourAddedInPickerIsStoredAndShownAgain() {
        val controller = open()
        // ColorCodec.decode turns the stored colours into a list, and the new colour must be
        // appended to its end.
        val before = ColorCodec.decode(storedRow().getColors())
        val list = controller.get().view<RecyclerView>(ViewIds.marqueeRecView)
        // The item at position 0 opens the colour picker dialog.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val picker = ShadowDialog.getLatestDialog() as ColorPickerDialog
        picker.findViewById<EditText>(ViewIds.hex_val)!!.setText("#FF00FF00")
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Runs the full pause, stop and destroy, so the next open reads the colours from the store
        // and not from the old activity.
        controller.pause().stop().destroy()

        assertEquals(before + "#FF00FF00", ColorCodec.decode(storedRow().getColors()))
        val again = open().get().view<RecyclerView>(ViewIds.marqueeRecView)
        // The list shows the stored colours plus the picker item: with 3 colours before, 4 are
        // stored and 5 items are shown.
        assertEquals(before.size + 2, again.adapter!!.itemCount)
    }

    @Test
    fun screenShapeAndHoleTypeShowTheirPanelsAndAreStored() {
        val controller = open()
        val activity = controller.get()
        val renderer = activity.getMarqueeView()!!.renderer
        // Picks screen shape 2 and then hole type 1, idling after each click so the panels'
        // visibility can change.
        activity.view<RecyclerView>(ViewIds.rv_screen).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        activity.view<RecyclerView>(ViewIds.rv_hole_screen).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // Shape 2 hides the water-drop panel. Hole type 1 shows the hole panel with its capsule
        // width bar and hides the circle panel. The heights above 0 show these views were laid
        // out, not just marked visible.
        assertEquals(View.GONE, activity.view<View>(ViewIds.cl_water).visibility)
        assertTrue(activity.view<View>(ViewIds.cl_hole).height > 0)
        assertTrue(activity.view<View>(ViewIds.sb_capsule_width).height > 0)
        assertEquals(View.GONE, activity.view<View>(ViewIds.cl_circle_type).visibility)
        // The renderer must take the two list positions as its path type and sub-type.
        assertEquals(2, renderer.getPathType())
        assertEquals(1, renderer.getSubType())

        controller.pause()
        assertEquals(2, storedRow().getScreenPosition())
        assertEquals(1, storedRow().getScreenHolePosition())
    }

    @Test
    fun steeringWheelMovesTheHoleAndTapResetsIt() {
        val controller = open()
        val activity = controller.get()
        val renderer = activity.getMarqueeView()!!.renderer
        // Selects screen shape 2 before touching the wheel, as in the test above.
        activity.view<RecyclerView>(ViewIds.rv_screen).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        val wheel = activity.view<View>(ViewIds.steering_wheel_view)
        // Recorded before any touch, for comparison after the drag and again after the reset.
        val startX = renderer.getCirclePointX()
        val cx = wheel.width / 2f
        val cy = wheel.height / 2f
        // Synthetic events all sit at the wheel's vertical centre, so only x changes and the drag
        // is purely horizontal.
        fun touch(action: Int, x: Float) = wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, cy, 0))
        touch(MotionEvent.ACTION_DOWN, cx)
        // Dragging from the centre to the right edge must raise the hole's x.
        touch(MotionEvent.ACTION_MOVE, wheel.width.toFloat())
        touch(MotionEvent.ACTION_UP, wheel.width.toFloat())
        val movedX = renderer.getCirclePointX()
        assertTrue(movedX > startX)
        controller.pause()
        // The stored x must equal the renderer's x with zero tolerance.
        assertEquals(movedX, storedRow().getHoleCirclePointX(), 0f)

        // Resumes the same activity so it takes touches again after the pause.
        controller.resume()
        touch(MotionEvent.ACTION_DOWN, cx)
        // A down and an up at the same point with no move in between must put the hole back at its
        // starting x.
        touch(MotionEvent.ACTION_UP, cx)
        assertEquals(startX, renderer.getCirclePointX(), 0f)
    }

    @Test
    fun editModeDeletesColoursAndUnlinkFreesBottomRadius() {
        val controller = open()
        val activity = controller.get()
        val before = ColorCodec.decode(storedRow().getColors())
        // Edit mode must show the press tip, and each colour item must get a delete icon.
        activity.view<View>(ViewIds.tv_edit).performClick()
        idle()
        assertEquals(View.VISIBLE, activity.view<View>(ViewIds.tv_tip_press).visibility)
        val list = activity.view<RecyclerView>(ViewIds.marqueeRecView)
        // Position 1 holds the first colour because position 0 is the picker item, so deleting it
        // drops before[0].
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(ViewIds.iv_delete).performClick()

        val link = activity.view<CompoundButton>(ViewIds.chk_link)
        // The radii start linked; one click unlinks them, relabels tv_link and frees the bottom
        // radius bar.
        assertTrue(link.isChecked)
        link.performClick()
        assertEquals(activity.getString(StringResourceIds.edge_unlink_top_radians), activity.view<TextView>(ViewIds.tv_link).text.toString())
        assertFalse(activity.view<MarqueeSeekBarView>(ViewIds.sb_bottom_radius).getLink())

        controller.pause()
        assertEquals(before.drop(1), ColorCodec.decode(storedRow().getColors()))
        // The unlinked state must be stored as well.
        assertFalse(storedRow().isLink())
    }

    @Test
    fun dragInEditModeReordersColours() {
        val controller = open()
        val activity = controller.get()
        val before = ColorCodec.decode(storedRow().getColors())
        activity.view<View>(ViewIds.tv_edit).performClick()
        idle()
        val list = activity.view<RecyclerView>(ViewIds.marqueeRecView)
        // Positions 1 and 2 hold the first two colours.
        val first = list.findViewHolderForAdapterPosition(1)!!.itemView
        val second = list.findViewHolderForAdapterPosition(2)!!.itemView
        // Every event uses the first item's vertical centre, so the drag runs sideways along the
        // list.
        val y = first.top + first.height / 2f
        fun touch(action: Int, x: Float) {
            val event = MotionEvent.obtain(0, 0, action, x, y, 0)
            list.dispatchTouchEvent(event)
            // Idles after each event so the drag handling can react before the next one.
            idle()
        }
        touch(MotionEvent.ACTION_DOWN, first.left + first.width / 2f)
        // Five moves, each a quarter of the second item's width, carry the touch 1.25 item widths
        // to the right.
        for (step in 1..5) {
            touch(MotionEvent.ACTION_MOVE, first.left + first.width / 2f + step * second.width / 4f)
        }
        touch(MotionEvent.ACTION_UP, second.left + second.width / 2f)
        controller.pause()
        // The first two colours must have swapped, and the rest must keep their order.
        assertEquals(listOf(before[1], before[0]) + before.drop(2), ColorCodec.decode(storedRow().getColors()))
    }
}
