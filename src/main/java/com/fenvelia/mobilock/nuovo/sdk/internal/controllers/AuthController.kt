package com.fenvelia.mobilock.nuovo.sdk.internal.controllers

import activation.ActivationState
import com.fenvelia.mobilock.nuovo.sdk.EnrollmentStatus
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.EnrollmentNotifier
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.NuovoPingWorker
import androidx.work.WorkManager

/**
 * The SDK's authentication: a 401 from the server means the device was removed there, so the
 * token goes and the device is unlocked; reset() also forgets the enrollment.
 */
object AuthController {
    fun onUnauthorized() {
        Log2.info("Server answered 401, dropping the activation")
        ActivationState.setToken(null)
        PreferenceStore.put("nu_is_enrolled", false)
        PolicyManager.setDeviceLocked(false)
        EnrollmentNotifier.notifyStatus(EnrollmentStatus.DEVICE_DELETED)
    }

    fun reset() {
        ActivationState.setToken(null)
        PreferenceStore.put("nu_is_enrolled", false)
        PreferenceStore.put("enrollment_code", "")
        PolicyManager.setDeviceLocked(false)
        NuovoPingWorker.cancelRuntimeWork()
        try {
            WorkManager.getInstance(Nuovo.INSTANCE.context()).cancelAllWork()
        } catch (e: Exception) {
            Log2.error(e, "Exception while cancelling work on reset")
        }
        Nuovo.INSTANCE.clearStorage()
    }
}
