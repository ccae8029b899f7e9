package com.fenvelia.mobilock.nuovo.sdk.internal.managers

import activation.ActivationState
import com.fenvelia.mobilock.managers.LockManager

/**
 * Started once init() has finished: an activated device resumes its heartbeat, its lock state and
 * its lock schedule.
 */
object ManagerRegistry {
    fun start() {
        if (!ActivationState.isActivated()) return
        SyncManager.sync(false, false)
        LockStateManager.update()
        LockManager.reapply()
    }
}
