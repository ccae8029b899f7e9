/*
 * Runs a periodic worker that refreshes the device record, refreshes the controllers, reapplies
 * policies and deletes synced locations, in that order. Scheduling uses a unique name with the
 * KEEP policy, so calling schedule again leaves an existing periodic request and its timing
 * untouched rather than restarting it.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers.onetime

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.ControllerHub
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.DeviceController
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceLocation
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.AbstractWorker
import java.util.concurrent.TimeUnit

/**
 * Housekeeping of an enrolled device, every six hours: the device report, the heartbeat and lock
 * state, the policies, and the removal of locations already sent.
 */
class HouseKeepWorker(context: Context, params: WorkerParameters) : AbstractWorker(context, params) {
    override fun doWork(): Result {
        // An exception in any step skips the later ones, and the result then comes from
        // decideResult with the attempt count instead of a fixed failure.
        return try {
            DeviceController.refreshDevice()
            ControllerHub.refreshControllers(false)
            PolicyManager.reapply()
            DeviceLocation.deleteSyncedLocations()
            Result.success()
        } catch (e: Exception) {
            Log2.error(e, "Exception in HouseKeepWorker")
            decideResult(runAttemptCount, -1, e)
        }
    }

    companion object {
        const val WORK_NAME = "HouseKeepWorker"

        fun schedule() {
            // Six hours is the repeat interval; WorkManager may run each period at any point
            // inside it.
            val request = PeriodicWorkRequest.Builder(HouseKeepWorker::class.java, 6, TimeUnit.HOURS).build()
            WorkManager.getInstance(Nuovo.INSTANCE.context())
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
