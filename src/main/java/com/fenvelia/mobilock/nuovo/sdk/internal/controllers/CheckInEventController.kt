package com.fenvelia.mobilock.nuovo.sdk.internal.controllers

import com.fenvelia.mobilock.nuovo.sdk.EnrollmentStatus
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.EnrollmentNotifier
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.SyncManager
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.ConfirmCheckinWorker
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.DeviceInfoWork
import events.CheckInFailedEvent
import events.CheckInSucceededEvent
import events.ConfirmCheckInErrorEvent
import events.ConfirmCheckInSuccessEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The steps of enrollment after each check-in call: sign-in leads to confirm check-in, whose
 * success enrolls the device; failures reach the host as FAILED.
 */
object CheckInEventController {
    fun onCheckinSuccess(event: CheckInSucceededEvent) {
        EnrollmentNotifier.notifyStatus(EnrollmentStatus.IN_PROGRESS)
        ConfirmCheckinWorker.scheduleCheckin()
    }

    fun onConfirmCheckInSuccess(event: ConfirmCheckInSuccessEvent) {
        EnrollmentNotifier.notifyStatus(EnrollmentStatus.ENROLLED)
        Nuovo.INSTANCE.bus().post(event)
        SyncManager.sync(true, false)
        DeviceInfoWork.syncDeviceInfo(false)
    }

    /** Sticky, so SDK screens opened later still close on it. */
    fun onConfirmCheckInError(event: ConfirmCheckInErrorEvent) {
        Nuovo.INSTANCE.bus().postSticky(event)
        EnrollmentNotifier.notifyStatus(EnrollmentStatus.FAILED)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCheckInFailed(event: CheckInFailedEvent) {
        EnrollmentNotifier.notifyStatus(EnrollmentStatus.FAILED)
    }

    fun register() {
        val bus = Nuovo.INSTANCE.bus()
        if (!bus.isRegistered(this)) bus.register(this)
    }
}
