/*
 * Reacts to shutdown and power-off broadcasts by setting a process-wide shutdown flag. On an
 * activated device that is not marked locked, it also reapplies the core policy before power-off.
 * Other code reads or resets the flag through the companion methods, and createIntentFilter
 * supplies the filter for registering the receiver.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.component

import activation.ActivationState
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceStateChecker

class ShutDownReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log2.info("shutdown receiver....")
        // Set before the activation check, so the flag is raised on every shutdown broadcast.
        shutdownReceived = true
        if (ActivationState.isActivated().not())
            return

        if (!PreferenceStore.getBoolean("key_is_locked_in_nuovo", false))
            PolicyManager.applyCorePolicy(Nuovo.INSTANCE.context())
        else
            Log2.info("Not setting fake launcher, isUnLocked - %s, allowed to apply core policy - %s", PreferenceStore.getBoolean("key_is_locked_in_nuovo", false).not(), DeviceStateChecker.isActive())
    }

    companion object {
        /**
         * Kept only in process memory, so it starts as false in each new process.
         */
        private var shutdownReceived = false

        fun updateShutdownFlag(flag: Boolean) {
            shutdownReceived = flag
        }

        fun isShutdownFlagSet(): Boolean {
            return shutdownReceived
        }

        fun createIntentFilter(): IntentFilter {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_SHUTDOWN)
            filter.addAction("android.intent.action.QUICKBOOT_POWEROFF")
            return filter
        }
    }
}
