/*
 * Reports a lock state and reason for this device to the server's update-lock-state endpoint as a
 * WorkManager job, separate from the settings sync. The values travel in the work request's input
 * data rather than in PreferenceStore. The outcome is written to the same
 * "key_sync_sim_swap_lock_status" flag the settings sync uses. Scheduling replaces any pending
 * job, so only the latest state waits to be sent.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.content.Context
import androidx.annotation.NonNull
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoLockStateModel
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoLockStateRequest
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags

/**
 * Parameters are nullable but forced with !!, so a null context or parameters throws while
 * constructing the worker.
 */
class UpdateLockStateWorker(
    @NonNull context: Context?,
    @NonNull parameters: WorkerParameters?
) :
    AbstractWorker(context!!, parameters!!) {

    @NonNull
    override fun doWork(): Result {
        Log2.info("simstate : sync a lock state to Server")
        // Get the Reason and Lock State, Just in case
        val reason = inputData.getString(KEY_REASON)
        // A missing value arrives as -1 and is sent unchanged.
        val lockState = inputData.getInt(KEY_LOCK_STATE, -1)

        val lockStateRequest = NuovoLockStateRequest(NuovoLockStateModel(lockState, reason))
        // The endpoint is addressed by the device id read from AlarmFlags.
        val call = (Nuovo.instance() as NuovoInternal).api()
            .updateLockState(AlarmFlags.getDeviceId(Nuovo.INSTANCE.context()), lockStateRequest)

        val result: Result = try {
            val response = call!!.execute()
            if (response.isSuccessful) {
                Log2.info("simstate : UpdateLockStateWorker sync success")
                PreferenceStore.put("key_sync_sim_swap_lock_status", true)
                Result.success()
            } else {
                Log2.info("simstate : UpdateLockStateWorker sync failed")
                PreferenceStore.put("key_sync_sim_swap_lock_status", false)
                // HTTP failures go to decideResult with the status code; thrown exceptions go
                // there with -1 and leave the status flag untouched.
                decideResult(runAttemptCount, response.code(), null)
            }
        } catch (e: Exception) {
            decideResult(runAttemptCount, -1, e)
        }

        return result
    }

    companion object {

        /**
         * A fixed unique name combined with REPLACE cancels a still-pending report when a newer
         * one is scheduled.
         */
        const val WORK_NAME = "UpdateLockStateWorker"
        /**
         * These are input-data keys; the same strings name PreferenceStore entries in
         * SyncSettingsWorker, but the two stores are separate.
         */
        const val KEY_REASON = "key_reason"
        const val KEY_LOCK_STATE = "key_lock_state"

        @SuppressWarnings("deprecation")
        fun scheduleUpdateLockState(lockState: Int, reason: String?) {
            try {
                Log2.info("simstate : Scheduling a One Time UpdateLockStateWorker")

                val syncConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()

                val inputData = Data.Builder()
                    .putInt(KEY_LOCK_STATE, lockState)
                    .putString(KEY_REASON, reason)
                    .build()

                val syncWorkRequest = OneTimeWorkRequest.Builder(
                    UpdateLockStateWorker::class.java
                )
                    .setConstraints(syncConstraints)
                    .setInputData(inputData).build()

                WorkManager.getInstance(Nuovo.INSTANCE.context())
                    .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, syncWorkRequest)
            } catch (e: Exception) {
                Log2.info("simstate : Exception while scheduling a UpdateLockStateWorker %s", e)
            }
        }

        /**
         * Cancels by unique name, since these requests carry no tag.
         */
        fun cancelUpdateLockState() {
            try {
                WorkManager.getInstance(Nuovo.INSTANCE.context()).cancelUniqueWork(WORK_NAME)
            } catch (ignored: Exception) {
            }

        }
    }
}
