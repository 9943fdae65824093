/*
 * Tests the launcher screen. Start must raise app.d() and, after a delay, open the template screen
 * and finish. Exit must finish, and the terms text must open the privacy page with its address.
 * The last test feeds rounded-corner insets to a first launch and checks that half of each radius
 * in dp lands in every row of the first template, and that a later launch stores nothing new.
 */
package com.fenvaro.edgelighting

import android.content.Context
import android.os.Looper
import android.view.RoundedCorner
import android.view.View
import android.view.WindowInsets
import net.fenvaro.android.xmlparser.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ColorStore
import unnamed.EdgeMaskType
import unnamed.SettingsPreferences
import unnamed.ViewIds
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    private fun launch() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    @Test
    fun appStartsAndStartLeadsToTheTemplateScreen() {
        val activity = launch()
        val app = activity.application as MyApplication
        // The test only fixes that app.d() reads 0 before the start click and 1 after it.
        assertEquals(0, app.d())
        activity.findViewById<View>(ViewIds.start_button).performClick()
        assertEquals(1, app.d())
        // Moves the main looper's clock 8.1 s ahead so the delayed step after the click runs; by
        // then the template screen must have been started and the launcher must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8100))
        assertEquals("com.fenvaro.edgelighting.TemplateActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitLeaves() {
        val activity = launch()
        activity.findViewById<View>(ViewIds.exit_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun termsTextOpensThePrivacyPage() {
        val activity = launch()
        activity.findViewById<View>(ViewIds.term_of_service_content_text_view).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, intent.component!!.className)
        // The page address travels in PrivacyActivity.EXTRA_URL and must match exactly.
        assertEquals("https://policy.example/apps-policy", intent.getStringExtra(PrivacyActivity.EXTRA_URL))
    }

    private fun cornerInsets(activity: Context, topDp: Int, bottomDp: Int): WindowInsets {
        val density = activity.resources.displayMetrics.density
        val top = (topDp * density).toInt()
        // Radii are given in dp and turned into pixels with the display density, since insets
        // carry pixels. The bottom-left centre's y is 1000 minus the radius, placing that corner
        // at the bottom of a 1000 px area.
        val bottom = (bottomDp * density).toInt()
        // A corner centred at (0, 0) counts as empty, so each centre sits one radius in.
        return WindowInsets.Builder()
            .setRoundedCorner(RoundedCorner.POSITION_TOP_LEFT, RoundedCorner(RoundedCorner.POSITION_TOP_LEFT, top, top, top))
            .setRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT, RoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT, bottom, bottom, 1000 - bottom))
            .build()
    }

    // Created only, so that the test's insets are the first the window gets.
    private fun create() = Robolectric.buildActivity(LauncherActivity::class.java).create().get()

    @Test
    fun firstLaunchStoresHalfTheCornerRadiiInEveryRowOfTheFirstTemplate() {
        val activity = create()
        // Calls the window's inset handling directly, with a 41 dp top corner and a 32 dp bottom
        // corner.
        activity.window.decorView.dispatchApplyWindowInsets(cornerInsets(activity, 41, 32))
        val store = ColorStore(activity)
        // The first id from EdgeMaskType selects the first template's rows in the store.
        val flag = EdgeMaskType.getIds()[0]
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 s until every row's top radius is 20, because the store
        // can be written after dispatch returns. On timeout, the asserts below report the failure.
        while (store.getSettingsList(flag).any { it.topRadius != 20 } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val rows = store.getSettingsList(flag)
        assertTrue(rows.isNotEmpty())
        rows.forEach {
            // Integer halves of the radii: 41 / 2 = 20 and 32 / 2 = 16. Every row must also end up
            // unlinked.
            assertEquals(20, it.topRadius)
            assertEquals(16, it.bottomRadius)
            assertFalse(it.isLink)
        }
        // The first-round flag is cleared, so the next launch skips this step.
        assertFalse(SettingsPreferences.store.isFirstRoundNew(activity))

        // A later launch leaves the insets alone.
        val later = create()
        later.window.decorView.dispatchApplyWindowInsets(cornerInsets(later, 60, 60))
        // rounded_corner still holds the first launch's top radius of 41 dp, not the later 60.
        assertEquals(41, later.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getInt("rounded_corner", 0))
    }
}
