package com.fenvelia.mobilock.nuovo.sdk.internal.component

import com.fenvelia.mobilock.nuovo.sdk.internal.managers.LockStateManager
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedTask

/**
 * Runs a little after a call is over: the phone app loses its pass through the lock and the lock
 * state is applied again.
 */
class ReceiverCallback(private val receiver: BasePhoneCallReceiver) : DelayedTask() {
    override fun execute() {
        PolicyManager.setDialing(false)
        LockStateManager.refresh()
    }
}
