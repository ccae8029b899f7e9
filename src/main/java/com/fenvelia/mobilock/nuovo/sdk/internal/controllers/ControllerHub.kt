package com.fenvelia.mobilock.nuovo.sdk.internal.controllers

import activation.ActivationState
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import com.fenvelia.mobilock.nuovo.sdk.EnrollmentStatus
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.EnrollmentNotifier
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.component.NuovoDeviceAdmin
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.LockStateManager
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.SyncManager
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.CheckInWorker

/**
 * Starts the controllers. Enrolling: once the SDK is device admin (or owner) the check-in starts;
 * otherwise the host is asked to get the admin consent first. Not enrolling: an activated device
 * resumes its heartbeat and lock state.
 */
object ControllerHub {
    fun run(enrolling: Boolean) {
        CheckInEventController.register()
        if (enrolling) {
            if (isAdmin()) {
                EnrollmentNotifier.notifyStatus(EnrollmentStatus.IN_PROGRESS)
                CheckInWorker.scheduleCheckIn()
            } else {
                // The host shows its consent dialog and calls onActivateDeviceAdmin, then enrolls again.
                Nuovo.INSTANCE.isEnrollmentInProgress = false
                EnrollmentNotifier.notifyStatus(EnrollmentStatus.WAITING_FOR_DEVICE_ADMIN)
            }
        } else {
            refreshControllers(false)
        }
    }

    fun refreshControllers(force: Boolean) {
        if (!ActivationState.isActivated()) return
        SyncManager.sync(force, false)
        updateState(force)
    }

    fun updateState(force: Boolean) {
        if (!ActivationState.isActivated()) {
            Log2.info("Not activated, no lock state to apply")
            return
        }
        if (force) LockStateManager.refresh() else LockStateManager.update()
    }

    private fun isAdmin(): Boolean {
        val context = Nuovo.INSTANCE.context()
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        return dpm.isAdminActive(ComponentName(context, NuovoDeviceAdmin::class.java))
    }
}
