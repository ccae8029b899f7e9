/*
 * Fetches lock screen settings from the server and stores the raw response body through
 * SyncSettings. scheduleSync() waits 15 seconds on DelayedExecutor, and then ScheduleOneOffSync
 * enqueues a one-time request that needs a connected network and carries TAG. cancelPendingSync()
 * removes all work carrying that tag. When WorkManager runs doWork(), a successful body is saved.
 * An error code or exception goes to decideResult along with runAttemptCount.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.content.Context
import androidx.annotation.NonNull
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedExecutor
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedTask
import java.util.concurrent.TimeUnit

class LockScreenSettingsWorker(context: Context,
                               params: WorkerParameters
) : AbstractWorker(context, params) {

    companion object {
        /**
         * TAG is both the tag on every request and the prefix of each unique work name, so
         * cancelling by tag reaches every request that has been enqueued.
         */
        const val TAG = "LockScreenSettingsWorker"

        /**
         * Cancels any pending lock screen settings sync.
         */
        fun cancelPendingSync() {
            try {
                val instance = WorkManager.getInstance(Nuovo.INSTANCE.context())
                instance.cancelAllWorkByTag(TAG)
            } catch (ignore: Exception) {

            }
        }

        /**
         * Schedules a one-off lock screen settings sync after a short delay.
         */
        fun scheduleSync() {
            // The request is only enqueued when this delay ends, so a cancelPendingSync() call
            // during these 15 seconds does not stop it.
            DelayedExecutor.schedule(15, TimeUnit.SECONDS, ScheduleOneOffSync())
        }

        class ScheduleOneOffSync : DelayedTask() {

            override fun run() {
                try {
                    val constraints = Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    val request = OneTimeWorkRequest.Builder(LockScreenSettingsWorker::class.java)
                            .setConstraints(constraints)
                            .addTag(TAG)
                            .build()

                    // A time-based unique name makes every call enqueue its own request
                    val instance = WorkManager.getInstance(Nuovo.INSTANCE.context())
                    // KEEP only applies when names clash: two calls in the same millisecond
                    // produce the same name, and the second request is dropped.
                    instance.enqueueUniqueWork(TAG + System.currentTimeMillis(),
                            ExistingWorkPolicy.KEEP, request)

                } catch (ex: Exception) {
                    Log2.i("Exception while scheduling a one-off sync %s", ex)
                }
            }
        }

    }


    @NonNull
    override fun doWork(): Result {
        val logger = Log2
        logger.i("Fetching Lock screen settings to Server")
        val internal = Nuovo.instance() as NuovoInternal
        val call = internal.api().syncLockScreenSettings()
        var result: Result
        try {
            val execute = call!!.execute()
            if (execute.isSuccessful) {
                // This inner result is the body text and shadows the Result variable above; a null
                // body throws and is handled by the catch.
                val result = execute.body()!!.string()
                SyncSettings.setLockScreenSettings(result)
                return Result.success()
            } else {
                logger.i("Error in LSS %s", execute.code())
                // The HTTP status code lets decideResult choose between retrying and failing.
                result = decideResult(runAttemptCount, execute.code(), null)
            }
        } catch (e: Exception) {
            logger.i("Exception in LSS %s", e)
            // -1 stands for no HTTP response, such as a network or parsing error.
            result = decideResult(runAttemptCount, -1, e)
        }
        return result
    }

}
