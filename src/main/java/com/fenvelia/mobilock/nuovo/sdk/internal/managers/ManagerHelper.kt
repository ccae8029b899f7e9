package com.fenvelia.mobilock.nuovo.sdk.internal.managers

import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedExecutor
import java.util.concurrent.TimeUnit

/**
 * What follows a call placed from the lock screen: the phone app stays allowed while dialling and
 * the lock closes again afterwards.
 */
object ManagerHelper {
    /** Dialling time a call placed from the lock screen may take before the lock closes again. */
    private const val DIAL_WINDOW_SECONDS = 60L

    fun onPhoneDialed() {
        DelayedExecutor.schedule(DIAL_WINDOW_SECONDS, TimeUnit.SECONDS) { afterPhoneDialed() }
    }

    fun afterPhoneDialed() {
        PolicyManager.setDialing(false)
        LockStateManager.refresh()
    }
}
