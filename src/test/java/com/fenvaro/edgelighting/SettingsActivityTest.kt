/*
 * Tests the settings screen. Share must send a chooser holding the app name and the store link,
 * the version label must show the version name, and back must finish when no interstitial is
 * ready. In the rating dialog, five stars must open the store while fewer must not, and both must
 * remember the rating. A gift entry with an empty title must show its fallback title.
 */
package com.fenvaro.edgelighting

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.GiftItem
import unnamed.NetworkUtils
import unnamed.RateDialogFragment
import unnamed.ViewIds

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * A fresh, resumed activity for every test, since JUnit creates a new test instance per
     * method.
     */
    private val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun shareSendsTheAppNameAndStoreLinkThroughAChooser() {
        activity.binding.tvShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real send intent in EXTRA_INTENT; its text must contain both the
        // app name and the store address.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains(activity.getString(R.string.app_name)))
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=edgelighting.edge.led.borderlight"))
    }

    @Test
    fun versionLabelShowsVersionName() {
        assertEquals("V1.0.0", activity.binding.tvVersion.text.toString())
    }

    @Test
    fun backLeavesWhenNoInterstitialIsReady() {
        // With no interstitial ready, back must finish the activity at once.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * Opens the rating dialog from the rate label and clicks the given star, from 1 to 5. It
     * checks that the rate button stays disabled until a star is picked, then presses the button
     * and returns the dialog's view.
     */
    private fun rateWith(stars: Int): View {
        activity.binding.tvRate.performClick()
        // The dialog is a fragment, and its transaction only commits once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(RateDialogFragment.TAG) as RateDialogFragment
        val view = dialog.requireView()
        val rate = view.findViewById<View>(ViewIds.rate_button_layout)
        assertFalse(rate.isEnabled)
        val starIds = listOf(ViewIds.one_star_image_view, ViewIds.two_star_image_view, ViewIds.three_star_image_view,
            ViewIds.four_star_image_view, ViewIds.five_star_image_view)
        // stars - 1 turns the 1-based count into a list index, so rateWith(5) clicks the fifth
        // star.
        view.findViewById<View>(starIds[stars - 1]).performClick()
        assertTrue(rate.isEnabled)
        assertTrue(view.findViewById<View>(starIds[stars - 1]).isSelected)
        // The fifth star must be selected only when five were picked; for 3 it must be unselected.
        assertEquals(stars == 5, view.findViewById<View>(ViewIds.five_star_image_view).isSelected)
        rate.performClick()
        return view
    }

    @Test
    fun fiveStarsThenRateOpenTheStoreAndRememberTheRating() {
        rateWith(5)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent must point at this package's details page, by its package name.
        assertEquals("market://details?id=" + activity.packageName, store.dataString)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("APP_RATE", false))
    }

    @Test
    fun threeStarsStartNoStoreIntent() {
        rateWith(3)
        // Three stars must start nothing, yet APP_RATE must still be set to true.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("APP_RATE", false))
    }

    @Test
    fun aGiftWithoutItsTitleShowsItsDefaultTitle() {
        // Appends to the shared gift list, so the entry would outlive this test; finally therefore
        // always calls NetworkUtils.refresh, even when an assert fails.
        NetworkUtils.getGiftList().add(GiftItem("com.example.gift", "", "Gift", "", "A gift"))
        try {
            activity.binding.tvRate.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // A gift's dialog is tagged with the rate tag plus an underscore and the gift's
            // package name.
            val dialog = activity.supportFragmentManager.findFragmentByTag(RateDialogFragment.TAG + "_com.example.gift") as RateDialogFragment
            assertEquals("Gift", dialog.requireView().findViewById<TextView>(ViewIds.gift_title_text_view).text.toString())
        } finally {
            NetworkUtils.refresh(activity)
        }
    }
}
