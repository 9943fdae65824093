/*
 * Starts the incoming-call overlay service when ringing begins and stops it when the call ends.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.fenvaro.edgebase.floating.IncomingCallWindowService
import com.fenvaro.edgebase.utils.AccessManager
import com.fenvaro.edgebase.utils.PhoneStateHelper

/**
 * Shows the edge light while a call rings, if the incoming-call setting is on and the phone-state
 * and overlay permissions are held.
 */
object CallStateHandler {

    fun onRinging(context: Context) {
        // All three checks must pass; a missing permission or a disabled setting silently skips
        // the light.
        if (SettingsPreferences.isIncomingCall(context) && PhoneStateHelper.hasPhoneStatePermission(context)
            && AccessManager.hasOverlayPermission(context)
        ) {
            context.startService(Intent(context, IncomingCallWindowService::class.java))
        }
    }

    fun onCallStopped(context: Context) {
        // Stops without any check, so it does nothing harmful when the service was never started.
        context.stopService(Intent(context, IncomingCallWindowService::class.java))
    }
}
