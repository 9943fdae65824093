/*
 * Walks through the app's screens in one chain. Each click's started intent is turned into the
 * next activity by next, and shot draws each root view into a PNG named in visiting order. The
 * path runs from the launcher to the privacy page, then to the main screen, settings and its
 * rating dialog. It then returns to the main screen's pictures page, a picture preview and its
 * ripple settings. Each step depends on the screen built before it, so a failure stops every later
 * shot.
 */
package com.fenvaro.edgelighting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.ViewIds
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric (README: "Start the app"): sends the launcher intent, so the
 * real MyApplication and LauncherActivity come from the manifest, goes on through the screens that
 * a user reaches from there, and writes a screenshot of each to target/screens/. It is left out
 * of the test run: `mvn -B test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    /**
     * The folder is created when the test instance is built; its path is relative to the working
     * directory.
     */
    private val folder = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.fenvaro.edgelighting", LauncherActivity::class.java.name)
        // setup takes the activity through create, start and resume and makes it visible, so the
        // window has a size before the first shot.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        shot(launcher, "01-launch-screen")
        launcher.findViewById<View>(ViewIds.term_of_service_content_text_view).performClick()
        // The privacy page is built from the launcher's started intent, and the launcher stays the
        // screen clicked next.
        shot(next(launcher), "02-privacy-page")

        launcher.findViewById<View>(ViewIds.start_button).performClick()
        // The start click's next screen is only started after a delay, so 8.1 s of looper time
        // pass first.
        idle(8100)
        val main = next(launcher)
        shot(main, "03-main-screen-editor")

        main.findViewById<View>(ViewIds.iv_setting_btn).performClick()
        val settings = next(main) as SettingsActivity
        shot(settings, "04-settings")
        settings.binding.tvRate.performClick()
        idle(500)
        // The rating dialog is not an activity, so the latest dialog shown is drawn instead.
        shot(ShadowDialog.getLatestDialog(), "05-rating-dialog")

        // Back on the main screen, the pager is switched to its second page directly, without a
        // swipe.
        main.findViewById<ViewPager2>(ViewIds.viewPager2).currentItem = 1
        idle(500)
        shot(main, "06-main-screen-pictures")
        val grid = main.findViewById<RecyclerView>(ViewIds.rv_image)
        // Position 1 must already be bound; findViewHolderForAdapterPosition returns null for
        // unbound items, and the !! would then throw.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(ViewIds.iv_pic).performClick()
        val preview = next(main)
        shot(preview, "07-picture-preview")
        preview.findViewById<View>(ViewIds.iv_setting_btn).performClick()
        shot(next(preview), "08-ripple-settings")
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The screen that [from] started last, created as the system would from its intent. */
    private fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        // Loads the class named by the intent through reflection; the cast is unchecked, so a
        // class that isn't an activity fails only when it is built.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun shot(activity: Activity, name: String) = shot(activity.window.decorView, name)

    private fun shot(dialog: Dialog, name: String) = shot(dialog.window!!.decorView, name)

    private fun shot(root: View, name: String) {
        // Lets 300 ms of pending layout and animation work run before drawing.
        idle(300)
        // Clamps to at least 1 by 1 pixel, because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Writes a PNG at quality 100, overwriting any file of the same name; use closes the
        // stream even when compress throws.
        File(folder, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
