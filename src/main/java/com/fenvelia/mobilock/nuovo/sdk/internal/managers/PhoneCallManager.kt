package com.fenvelia.mobilock.nuovo.sdk.internal.managers

import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager

/**
 * Incoming calls while the device is locked: the phone app is let through the lock until the
 * call is over (NuovoCallBroadCastReceiver's ReceiverCallback closes it again).
 */
object PhoneCallManager {
    fun onIncomingCall(number: String?) {
        if (PreferenceStore.getBoolean("nu_is_locked", false)) {
            Log2.info("Incoming call on a locked device, letting the phone app through")
            PolicyManager.setDialing(true)
        }
    }
}
