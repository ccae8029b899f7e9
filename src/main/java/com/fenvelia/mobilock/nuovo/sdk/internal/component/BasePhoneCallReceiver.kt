package com.fenvelia.mobilock.nuovo.sdk.internal.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenvelia.mobilock.nuovo.sdk.internal.models.IPhoneCallCallbacks
import com.fenvelia.mobilock.nuovo.sdk.internal.models.PhoneCallStateListenerDelegator

/**
 * A call-state receiver: the phone-state broadcasts go to a PhoneCallStateListenerDelegator, which
 * works out the call events and calls them back on this receiver.
 */
abstract class BasePhoneCallReceiver : BroadcastReceiver(), IPhoneCallCallbacks {
    private var delegator: PhoneCallStateListenerDelegator? = null

    override fun onReceive(context: Context, intent: Intent) {
        val current = delegator ?: PhoneCallStateListenerDelegator(context.applicationContext, this).also {
            it.register()
            delegator = it
        }
        current.delegateCallStateIntentData(intent)
    }
}
