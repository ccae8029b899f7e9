/*
 * Reacts to phone call events delivered by BasePhoneCallReceiver. Each event is logged, and
 * incoming numbers are passed to PhoneCallManager. When an outgoing, missed or incoming call ends,
 * a ReceiverCallback is scheduled on DelayedExecutor to run two seconds later. When AlarmFlags
 * reports Transsion support, certain Transsion system packages are unblocked while an incoming
 * call rings and blocked again when it ends. The companion builds the intent filter for
 * registering this receiver.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.component

import android.content.Context
import android.content.IntentFilter
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.DeviceController
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.PhoneCallManager
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedExecutor
import java.util.concurrent.TimeUnit

class NuovoCallBroadCastReceiver : BasePhoneCallReceiver() {

    /**
     * Passing true blocks the packages and false unblocks them. The smart panel package is only
     * changed when the stored "current_device_state" is 1. That value reads as 0 when unset, so
     * with no stored state only the power center and battery lab packages change.
     */
    private fun setTranssionAppsBlocked(boolean: Boolean) {
        if (AlarmFlags.isTranssionEnabled()) {
            PolicyManager.setAppBlocked(
                "com.transsion.powercenter", boolean
            )
            PolicyManager.setAppBlocked(
                "com.transsion.batterylab", boolean
            )
            if (PreferenceStore.getInt("current_device_state", 0) == 1) {
                PolicyManager.setAppBlocked("com.transsion.smartpanel", boolean)
            }
        }
    }

    override fun onIncomingCallReceived(context: Context?, phoneNumber: String?) {
        Log2.info("phone call : onIncomingCallReceived with phone number - %s", phoneNumber)
        PhoneCallManager.onIncomingCall(phoneNumber)
        // The block lifted here is put back in onIncomingCallEnded.
        setTranssionAppsBlocked(false)
    }

    override fun onOutgoingCallStarted(ctx: Context?, phoneNumber: String?) {
    }

    override fun onOutgoingCallEnded(context: Context?, phoneNumber: String?) {
        Log2.info("phone call : onOutgoingCallEnded with phone number - %s", phoneNumber)
        // The callback holds this receiver and runs two seconds after the call ends, not at once.
        DelayedExecutor.schedule(
            2L,
            TimeUnit.SECONDS,
            ReceiverCallback(this)
        )
    }

    override fun onMissedCall(context: Context?, phoneNumber: String?) {
        Log2.info("phone call : onMissedCall with phone number - %s", phoneNumber)
        // Unlike the other end-of-call handlers, a missed call also refreshes DeviceController
        // before the delayed callback is scheduled.
        DeviceController.refresh()
        DelayedExecutor.schedule(
            2L,
            TimeUnit.SECONDS,
            ReceiverCallback(this)
        )
    }

    override fun onIncomingCallAnswered(context: Context?, phoneNumber: String?) {
        Log2.info("phone call : onIncomingCallAnswered with phone number - %s", phoneNumber)
    }

    override fun onIncomingCallEnded(context: Context?, phoneNumber: String?) {
        Log2.info("phone call : onIncomingCallEnded with phone number - %s", phoneNumber)
        DelayedExecutor.schedule(
            2L,
            TimeUnit.SECONDS,
            ReceiverCallback(this)
        )
        // This runs after the delayed callback is scheduled, so the block is back in place before
        // that callback fires.
        setTranssionAppsBlocked(true)
    }

    companion object {
        /**
         * Covers both phone state changes and outgoing call broadcasts, so a single registration
         * receives every event the base receiver handles.
         */
        fun getCallIntentFilter(): IntentFilter {
            return IntentFilter().apply {
                addAction("android.intent.action.PHONE_STATE")
                addAction("android.intent.action.NEW_OUTGOING_CALL")
            }
        }

    }
}
