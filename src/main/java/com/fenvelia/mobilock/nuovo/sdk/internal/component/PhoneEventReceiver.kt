package com.fenvelia.mobilock.nuovo.sdk.internal.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import events.ConnectionStateEvent

/**
 * Connectivity changes: the lock screen is told, so it shows or hides its offline banner.
 */
class PhoneEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Nuovo.INSTANCE.bus().post(ConnectionStateEvent())
    }

    companion object {
        @Suppress("DEPRECATION")
        fun intentFilter(): IntentFilter = IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
    }
}
