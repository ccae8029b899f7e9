package com.fenvelia.mobilock.nuovo.sdk.internal.component

import activation.ActivationState
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.fenvelia.mobilock.managers.LockManager
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.LockStateManager

/**
 * Device clock events: a changed time or time zone moves the scheduled lock, so it is armed again
 * and the lock state re-checked.
 */
class DeviceEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!ActivationState.isActivated()) return
        LockManager.reapply()
        LockStateManager.update()
    }

    companion object {
        fun intentFilter(): IntentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
    }
}
