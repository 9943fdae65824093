/*
 * Turns phone-state broadcasts into CallStateHandler calls. A ringing phone goes to onRinging,
 * while answering (off-hook) and hanging up (idle) both go to the same onCallStopped handler.
 */
package com.fenvaro.edgelighting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import unnamed.CallStateHandler

class IncomingCallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // A missing or different action is ignored, and an absent or unknown state extra matches
        // no branch, so nothing happens.
        if (action != null && action == "android.intent.action.PHONE_STATE") {
            val state = intent.getStringExtra("state")
            if (state == TelephonyManager.EXTRA_STATE_RINGING) {
                CallStateHandler.onRinging(context)
            } else if (state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                CallStateHandler.onCallStopped(context)
            } else if (state == TelephonyManager.EXTRA_STATE_IDLE) {
                CallStateHandler.onCallStopped(context)
            }
        }
    }
}
