/*
 * Robolectric tests that drive TemplateActivity's switches as a user would, then check what each
 * switch starts, stores and shows. Each test builds the activity through controller(), which runs
 * setup and then lets 600 ms of main-looper time pass so posted work and dialogs settle; press()
 * and tapDialog() idle the same way after every click. Assertions read the latest
 * AccessApplyDialog from ShadowDialog, the intents and services the shadow activity recorded, and
 * SettingsPreferences. Permission flows are finished by hand: the test grants through the shadow
 * application or ShadowSettings, then feeds the outcome back with receiveResult or
 * onRequestPermissionsResult.
 */
package com.fenvaro.edgelighting

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.CheckBox
import android.widget.TextView
import com.fenvaro.edgebase.floating.MarqueeFloatingWindowService
import com.fenvaro.edgebase.wallpaper.EdgeWallPaperService
import com.fenvaro.edgelighting.dialog.AccessApplyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration
import unnamed.R
import unnamed.SettingsPreferences
import unnamed.StringResourceIds
import unnamed.ViewIds

@RunWith(RobolectricTestRunner::class)
class TemplateSwitchesTest {

    /**
     * Tests that need no lifecycle control take just the activity; the wallpaper test keeps the
     * controller so it can pause and resume.
     */
    private fun open(): TemplateActivity = controller().get()

    private fun controller(): ActivityController<TemplateActivity> {
        val controller = Robolectric.buildActivity(TemplateActivity::class.java).setup()
        idle()
        return controller
    }

    /**
     * idleFor moves the main looper's clock forward, so messages posted with a delay of up to 600
     * ms also run, which a plain idle() would leave queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** A user's press: the editor hands only pressed changes to the host. */
    private fun TemplateActivity.press(id: Int): CheckBox {
        val box = findViewById<CheckBox>(id)
        // The flag is set only around the click, so a later isChecked change made in code, like
        // the one in the wallpaper test, does not count as a press.
        box.isPressed = true
        box.performClick()
        box.isPressed = false
        idle()
        return box
    }

    /** The shown AccessApplyDialog's message, which tells its type. */
    private fun dialogMessage(): String {
        // The cast fails if the latest dialog is of another type, and the check makes sure a
        // dismissed earlier dialog is not read by mistake.
        val dialog = ShadowDialog.getLatestDialog() as AccessApplyDialog
        assertTrue(dialog.isShowing)
        return dialog.findViewById<TextView>(R.id.message_text).text.toString()
    }

    /** Taps the shown dialog's button, which closes it. */
    private fun tapDialog(button: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AccessApplyDialog
        dialog.findViewById<android.view.View>(button).performClick()
        idle()
        // Every button under test must dismiss the dialog, so the next dialogMessage() call is
        // sure to read a newly shown one.
        assertFalse(dialog.isShowing)
    }

    private fun confirmDialog() = tapDialog(R.id.confirm_button)

    @Test
    fun wallpaperSwitchOpensTheChooserForTheEdgeWallpaperAndShowsItSet() {
        val controller = controller()
        val activity = controller.get()
        val box = activity.press(ViewIds.tv_set_wallpaper)
        // Popping the recorded request keeps its intent so the test can answer that same request
        // with receiveResult later.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.action)
        assertEquals(ComponentName(activity, EdgeWallPaperService::class.java),
            started.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))

        // The pause before the answer and the resume after it stand for leaving to the system
        // chooser. Clearing the box by hand proves that the checked state after resume comes from
        // the activity reading the wallpaper back, not from the earlier press.
        controller.pause()
        box.isChecked = false
        // The permission grant and the reflective setWallpaperComponent call make the edge
        // wallpaper the current live wallpaper, as the chooser would have done.
        shadowOf(activity.application).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        WallpaperManager::class.java.getMethod("setWallpaperComponent", ComponentName::class.java)
            .invoke(WallpaperManager.getInstance(activity), ComponentName(activity, EdgeWallPaperService::class.java))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        controller.resume()
        idle()
        assertTrue(box.isChecked)
        assertEquals(activity.getString(StringResourceIds.edge_msg_setup_wallpaper), dialogMessage())
    }

    @Test
    fun overAppSwitchWithPermissionStartsTheFloatingWindow() {
        // The overlay permission is held before the activity opens, so the press goes straight to
        // starting the service without a tip.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open()
        activity.press(ViewIds.tv_over_other_apps)
        assertEquals(MarqueeFloatingWindowService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        assertTrue(SettingsPreferences.isOverApp(activity))
        assertEquals(activity.getString(StringResourceIds.edge_msg_setup_over_app), dialogMessage())

        // A second press turns the switch off: the setting clears and a stop of the same service
        // is recorded.
        activity.press(ViewIds.tv_over_other_apps)
        assertFalse(SettingsPreferences.isOverApp(activity))
        assertEquals(MarqueeFloatingWindowService::class.java.name, shadowOf(activity).nextStoppedService.component!!.className)
    }

    @Test
    fun overAppSwitchWithoutPermissionAsksForItFirst() {
        // ShadowSettings starts without overlay permission, so the press is refused: the box stays
        // off, no service starts and the tip dialog shows.
        val activity = open()
        val box = activity.press(ViewIds.tv_over_other_apps)
        assertFalse(box.isChecked)
        assertNull(shadowOf(activity).nextStartedService)
        assertEquals(activity.getString(StringResourceIds.edge_tip_set_over_app), dialogMessage())
        // Confirming the tip opens the system overlay permission page for a result, and the
        // setting is still off.
        confirmDialog()
        val settingsPage = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settingsPage.action)
        assertFalse(SettingsPreferences.isOverApp(activity))

        // Back without the permission: nothing changes; with it, the switch goes on as a press would.
        shadowOf(activity).receiveResult(settingsPage, Activity.RESULT_CANCELED, null)
        // Both answers are RESULT_CANCELED, so only the later canDrawOverlays change separates the
        // two outcomes.
        idle()
        assertNull(shadowOf(activity).nextStartedService)
        assertFalse(box.isChecked)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(settingsPage, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(MarqueeFloatingWindowService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        assertTrue(SettingsPreferences.isOverApp(activity))
        assertTrue(box.isChecked)
        assertEquals(activity.getString(StringResourceIds.edge_msg_setup_over_app), dialogMessage())
    }

    @Test
    fun incomingCallSwitchAsksPhoneThenOverlayAndStoresTheSettingOnceBothAreHeld() {
        val activity = open()
        // The first dialog is closed with close_button, which requests nothing and leaves the box
        // off.
        val box = activity.press(ViewIds.tv_call)
        assertFalse(box.isChecked)
        tapDialog(R.id.close_button)
        activity.press(ViewIds.tv_call)
        assertEquals(activity.getString(StringResourceIds.edge_msg_phone_and_floating_permission), dialogMessage())
        confirmDialog()
        // Confirming asks only for READ_PHONE_STATE; the overlay page comes after the phone grant.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions.toList())
        shadowOf(activity).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The shadow only records the request, so the test grants the permission and calls the
        // callback itself with the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val settingsPage = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settingsPage.action)
        // With only the phone permission held, the incoming-call setting stays off.
        assertFalse(SettingsPreferences.isIncomingCall(activity))

        ShadowSettings.setCanDrawOverlays(true)
        // Once the overlay permission is also held, the returning result turns the box on, stores
        // the setting and shows the setup message.
        shadowOf(activity).receiveResult(settingsPage, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(box.isChecked)
        assertTrue(SettingsPreferences.isIncomingCall(activity))
        assertEquals(activity.getString(StringResourceIds.edge_msg_setup_incoming_call), dialogMessage())
    }
}
