/*
 * Robolectric tests for the incoming-call light. A ringing phone-state broadcast must start
 * IncomingCallWindowService and an idle one must stop it, but only when the setting is on.
 * OverlayState must count the marquee window as the overlay and never the call window. The helpers
 * send broadcasts and then run the main looper, so the receivers have acted before anything is
 * asserted.
 */
package com.fenvaro.edgebase.floating

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import unnamed.OverlayState
import unnamed.SettingsPreferences

@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun phoneState(state: String) {
        context.sendBroadcast(Intent("android.intent.action.PHONE_STATE").putExtra(TelephonyManager.EXTRA_STATE, state))
        // Broadcasts are delivered on the main looper; without idle, the receiver wouldn't have
        // run yet when the test reads the started services.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun grantPermissions() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Grants both the phone-state and the overlay permission, so in these tests the setting
        // alone decides the outcome.
        ShadowSettings.setCanDrawOverlays(true)
    }

    @Test
    fun ringingStartsTheCallLightAndIdleStopsIt() {
        SettingsPreferences.store.setIncomingCall(context, true)
        grantPermissions()
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertEquals(IncomingCallWindowService::class.java.name, shadowOf(context).nextStartedService.component!!.className)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        assertEquals(IncomingCallWindowService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
    }

    @Test
    fun settingOffStartsNothing() {
        // The incoming-call setting is never set here, so it keeps the default of the fresh
        // preferences each test gets; with both permissions granted, nothing may start.
        grantPermissions()
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertNull(shadowOf(context).nextStartedService)
    }

    @Test
    fun onlyTheDefaultWindowCountsAsTheOverlay() {
        // The shadow lists the views added to the window manager, which lets the test read their
        // layout params and count them.
        val windowManager = Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(WindowManager::class.java))
        // create runs only the service's onCreate; the call service on its own must leave
        // OverlayState false.
        val call = Robolectric.buildService(IncomingCallWindowService::class.java).create()
        assertFalse(OverlayState.isShowing(context))
        val overlay = Robolectric.buildService(MarqueeFloatingWindowService::class.java).create()
        assertTrue(OverlayState.isShowing(context))
        // The last view added belongs to the marquee service: it must ignore touches and span the
        // full width.
        val params = windowManager.views.last().layoutParams as WindowManager.LayoutParams
        assertTrue(params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width)
        // Destroying the call service leaves the overlay showing. Destroying the overlay must
        // clear it and leave no window from either service.
        call.destroy()
        assertTrue(OverlayState.isShowing(context))
        overlay.destroy()
        assertFalse(OverlayState.isShowing(context))
        assertEquals(0, windowManager.views.size)
    }
}
