/*
 * Runs the settings sync with the server, either as a WorkManager job or directly on the caller's
 * thread, and offers helpers that enqueue that job. When both a lock state and a reason are stored
 * in PreferenceStore, they are sent with the request. They are cleared only after a successful
 * response, and the "key_sync_sim_swap_lock_status" flag records whether that report got through.
 * On success the prepared settings are saved and, unless the job came from scheduleSyncWithReason,
 * posted to DeviceController and applied. Inside the request's try block, the success, error and
 * exception branches each call PolicyManager.endSync to match the beginSync that opens the run.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.content.Context
import android.text.TextUtils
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
import com.fenvelia.mobilock.nuovo.sdk.internal.component.RefreshWidgetProvider
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.DeviceController
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.SyncSettingsManager
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoLockStateModel
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoLockStateRequest
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedExecutor
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedTask
import events.SyncSettingsResponseEvent
import retrofit2.Call
import java.util.concurrent.TimeUnit

/**
 * Worker body for the queued sync; the companion object holds the scheduling helpers and a
 * blocking variant of the same flow.
 */
class SyncSettingsWorker(context: Context, workerParams: WorkerParameters) :
    AbstractWorker(context, workerParams) {

    @NonNull
    override fun doWork(): Result {
        Log2.info("Sending a Sync to Server")
        // Opened before the request; each of the three outcome branches below closes it with
        // endSync.
        PolicyManager.beginSync()

        var result: Result
        var exception: Exception
        val call: Call<SyncSettings>?

        // Get the Reason and Lock State, Just in case
        val reason = PreferenceStore.getString(
            KEY_REASON, ""
        )
        // -1 is the "nothing pending" value, paired with an empty reason.
        val lockState = PreferenceStore.getInt(
            KEY_LOCK_STATE, -1
        )
        // Only scheduleSyncWithReason sets this to true; requests from scheduleOneTimeSync and
        // ScheduleSyncTask get the default false.
        val ignoreResponse = getInputData().getBoolean("ignore_response", false)

        // Both parts must be present: lockState 2 with an empty reason, or a reason with lockState
        // -1, sends the plain sync without a body.
        if (lockState != -1 && !TextUtils.isEmpty(reason)) {
            // Prepare the lock state
            val lockStateRequest = NuovoLockStateRequest(NuovoLockStateModel(lockState, reason))
            call = (Nuovo.instance() as NuovoInternal).api().syncSettings(lockStateRequest)
        } else {
            call = (Nuovo.instance() as NuovoInternal).api().syncSettings()
        }

        try {
            // Blocks the worker thread until the server answers; network failures throw and land
            // in the catch block below.
            val response = call!!.execute()

            if (response.isSuccessful) {
                val _call = response
                var syncSettings = _call.body()
                if (syncSettings != null) {
                    // The prepared copy is what gets saved and later applied; a null body skips
                    // saving, but the steps after it still run with null.
                    syncSettings = SyncSettingsManager.prepare(syncSettings)
                    SyncSettings.save(syncSettings)
                }
                // Remove the Reason For Sync only when we get a success in response
                if (lockState != -1 && !TextUtils.isEmpty(reason)) {
                    Log2.info("Clearing stored state and reason")
                    // Clearing only here means an error or exception leaves the pending state
                    // stored, so the next sync from any entry point sends it again.
                    PreferenceStore.put(
                        "key_sync_sim_swap_lock_status",
                        true
                    )
                    PreferenceStore.put(
                        KEY_LOCK_STATE, -1
                    )
                    PreferenceStore.put(
                        KEY_REASON, ""
                    )
                }

                if (!ignoreResponse) {
                    // Finally post the event only if we are not using a one-off Sync
                    // with just the Reason for lock state where we don't care about
                    // the server response.
                    DeviceController.onEventMainThread(SyncSettingsResponseEvent(response))
                    // May receive null when the response body was empty.
                    SyncSettingsManager.apply(syncSettings)
                    RefreshWidgetProvider.updateWidgetState(true)
                }
                PolicyManager.endSync()

                // Queued only after a successful settings sync.
                LockScreenSettingsWorker.scheduleSync()
                result = Result.success()
            } else {
                Log2.info("Error in SS %s", response.code())

                if (lockState != -1 && !TextUtils.isEmpty(reason)) {
                    PreferenceStore.put(
                        "key_sync_sim_swap_lock_status",
                        false
                    )
                }

                RefreshWidgetProvider.updateWidgetState(false)
                PolicyManager.endSync()
                // The attempt count and HTTP code go to decideResult, which chooses the Result;
                // the exception branch passes -1 together with the exception instead.
                result = decideResult(runAttemptCount, response.code(), null)
            }
            return result
        } catch (e: Exception) {
            exception = e
            Log2.info("Exception in SS %s", e)
            if (lockState != -1 && !TextUtils.isEmpty(reason)) {
                PreferenceStore.put(
                    "key_sync_sim_swap_lock_status",
                    false
                )
            }
            RefreshWidgetProvider.updateWidgetState(false)
            PolicyManager.endSync()
            result = decideResult(runAttemptCount, -1, exception)
        }
        return result
    }

    companion object {

        /**
         * Used as the tag on every sync request and as the prefix of each unique work name.
         */
        const val WORK_NAME = "SyncSettingsWorker"
        const val KEY_REASON = "key_reason"
        /**
         * Written by scheduleSyncWithReason; neither success path clears it, unlike the other two
         * keys.
         */
        const val KEY_REASON_FOR_OFFLINE = "key_reason_for_offline"
        const val KEY_LOCK_STATE = "key_lock_state"

        /**
         * The delay is in seconds; once it passes, ScheduleSyncTask enqueues a normal one-time
         * sync.
         */
        fun scheduleDelayedSync(delay: Long) {
            DelayedExecutor.schedule(delay, TimeUnit.SECONDS, ScheduleSyncTask())
        }

        fun scheduleOneTimeSync() {
            try {
                Log2.info("Scheduling a One Time SyncSettings Worker")
                val syncConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()
                val syncWorkRequest = OneTimeWorkRequest.Builder(SyncSettingsWorker::class.java)
                    .setConstraints(syncConstraints).addTag(WORK_NAME).build()
                // The current time in milliseconds is appended, so calls normally get distinct
                // names; KEEP only matters when two calls land in the same millisecond, and then
                // the second request is dropped.
                WorkManager.getInstance(Nuovo.INSTANCE.context())
                    .enqueueUniqueWork(
                        WORK_NAME + System.currentTimeMillis(),
                        ExistingWorkPolicy.KEEP,
                        syncWorkRequest
                    )
            } catch (e: Exception) {
                Log2.info("Exception while scheduling a one-off sync %s", e)
            }
        }

        /**
         * Same flow as doWork but runs on the caller's thread and returns nothing. It always posts
         * the event and applies the settings, and it has no retry. The outer catch swallows
         * failures raised while building the call.
         */
        fun syncOnSameThread() {
            try {
                Log2.info("Sending a Sync to Server")
                PolicyManager.beginSync()

                // Get the Reason and Lock State, Just in case
                val reason = PreferenceStore.getString(
                    KEY_REASON, ""
                )
                val lockState = PreferenceStore.getInt(
                    KEY_LOCK_STATE, -1
                )

                val call: Call<SyncSettings>?
                if (lockState != -1 && !TextUtils.isEmpty(reason)) {
                    // Prepare the lock state
                    val lockStateRequest =
                        NuovoLockStateRequest(NuovoLockStateModel(lockState, reason))
                    call = (Nuovo.instance() as NuovoInternal).api().syncSettings(lockStateRequest)
                } else {
                    call = (Nuovo.instance() as NuovoInternal).api().syncSettings()
                }

                try {
                    val response = call!!.execute()
                    if (response.isSuccessful) {
                        var syncSettings = response.body()
                        syncSettings =
                            if (syncSettings != null) SyncSettingsManager.prepare(syncSettings) else null
                        // Unlike doWork, save is called even when the body was null.
                        SyncSettings.save(syncSettings)

                        // Remove the Reason For Sync only when we get a success in response
                        if (lockState != -1 && !TextUtils.isEmpty(reason)) {
                            Log2.info("Clearing stored state and reason")
                            PreferenceStore.put(
                                "key_sync_sim_swap_lock_status",
                                true
                            )
                            PreferenceStore.put(
                                KEY_LOCK_STATE, -1
                            )
                            PreferenceStore.put(
                                KEY_REASON, ""
                            )
                        }

                        DeviceController.onEventMainThread(SyncSettingsResponseEvent(response))
                        SyncSettingsManager.apply(syncSettings)
                        RefreshWidgetProvider.updateWidgetState(true)
                        PolicyManager.endSync()
                    } else {
                        Log2.info("Error in SS %s", response.code())

                        if (lockState != -1 && !TextUtils.isEmpty(reason)) {
                            PreferenceStore.put(
                                "key_sync_sim_swap_lock_status",
                                false
                            )
                        }

                        RefreshWidgetProvider.updateWidgetState(false)
                        PolicyManager.endSync()
                    }
                } catch (e: Exception) {
                    Log2.info("Exception in SS %s", e)
                    if (lockState != -1 && !TextUtils.isEmpty(reason)) {
                        PreferenceStore.put(
                            "key_sync_sim_swap_lock_status",
                            false
                        )
                    }
                    RefreshWidgetProvider.updateWidgetState(false)
                    PolicyManager.endSync()
                }

            } catch (e: Exception) {
                Log2.info("syncOnSameThread with exception %s", e)
            }
        }

        /**
         * Stores the state before enqueueing, so any sync that runs first, from any entry point,
         * also sends it. The job is flagged to skip posting and applying the server's response.
         */
        @SuppressWarnings("deprecation")
        fun scheduleSyncWithReason(lockState: Int, reason: String?) {
            try {
                Log2.info("Scheduling a One Time SyncSettings Worker with Reason")
                PreferenceStore.put(KEY_LOCK_STATE, lockState)
                PreferenceStore.put(KEY_REASON, reason)
                PreferenceStore.put(KEY_REASON_FOR_OFFLINE, reason)

                val syncConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()
                val inputData = Data.Builder()
                    .putBoolean("ignore_response", true).build()
                val syncWorkRequest = OneTimeWorkRequest.Builder(SyncSettingsWorker::class.java)
                    .setConstraints(syncConstraints)
                    .setInputData(inputData).addTag(WORK_NAME).build()
                WorkManager.getInstance(Nuovo.INSTANCE.context())
                    .enqueueUniqueWork(
                        WORK_NAME + System.currentTimeMillis(),
                        ExistingWorkPolicy.KEEP,
                        syncWorkRequest
                    )
            } catch (e: Exception) {
                Log2.info("Exception while scheduling a one-off sync %s", e)
            }
        }

        /**
         * Every request built in this class carries the WORK_NAME tag, so this cancels all of
         * them; UpdateLockStateWorker jobs are untagged and stay queued.
         */
        fun cancelScheduledSync() {
            try {
                WorkManager.getInstance(Nuovo.INSTANCE.context())
                    .cancelAllWorkByTag(SyncSettingsWorker.WORK_NAME)
            } catch (ignored: Exception) {
            }
        }

        /**
         * Builds the same connected-network, tagged request as scheduleOneTimeSync, run later by
         * DelayedExecutor.
         */
        class ScheduleSyncTask : DelayedTask() {

            override fun run() {
                try {
                    Log2.info("Scheduling a One Time SyncSettings Worker")
                    val syncConstraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED).build()
                    val syncWorkRequest = OneTimeWorkRequest.Builder(SyncSettingsWorker::class.java)
                        .setConstraints(syncConstraints)
                        .addTag(WORK_NAME)
                        .build()
                    WorkManager.getInstance(Nuovo.INSTANCE.context())
                        .enqueueUniqueWork(
                            WORK_NAME + System.currentTimeMillis(),
                            ExistingWorkPolicy.KEEP,
                            syncWorkRequest
                        )
                } catch (e: Exception) {
                    Log2.info("Exception while scheduling a one-off sync %s", e)
                }

            }

        }
    }
}
