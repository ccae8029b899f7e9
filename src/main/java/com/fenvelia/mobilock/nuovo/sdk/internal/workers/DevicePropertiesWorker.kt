/*
 * Fetches device properties from the SDK's API in a WorkManager background job and stores them
 * when the response carries a body. The companion object queues a single run that waits for a
 * network and is tagged with TAG, and it can cancel every job with that tag. doWork cancels those
 * jobs itself on a 401. Other failed responses and thrown exceptions both go to decideResult with
 * the run attempt count; exceptions use code -1.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceProperties

class DevicePropertiesWorker(context: Context, workerParams: WorkerParameters) : AbstractWorker(context, workerParams){

    override fun doWork(): Result {
        val logger = Log2.logger
        logger.i("DevicePropertiesWorker executed")
        // The call is only built here and runs inside the try, so a null call fails at the !! and
        // takes the exception path.
        val deviceProperties = (Nuovo.instance() as NuovoInternal).api().getDeviceProperties()
        try {
            val resp = deviceProperties!!.execute()
            if (resp.isSuccessful) {
                val properties = resp.body()
                logger.i("DevicePropertiesWorker api call success")
                // A successful response with no body still returns success, so save is not called
                // and the run is not repeated.
                if (properties != null) {
                    logger.i("DevicePropertiesWorker found device properties")
                    DeviceProperties.save(properties)
                } else {
                    logger.i("DevicePropertiesWorker not found device properties")
                }
                return Result.success()
            }else {
                logger.i("DevicePropertiesWorker failed with code - %s", resp.code())
                // A 401 cancels all work tagged TAG, including runs still queued, before the
                // result is decided.
                if (resp.code() == 401) {
                    cancelDevicePropertiesJobs()
                }
                return decideResult(runAttemptCount, resp.code(), null)
            }

        } catch (e: Exception) {
            logger.e(e, "DevicePropertiesWorker failed with exception")
            // -1 stands in for an HTTP code when none exists, such as a network failure or a null
            // call.
            return decideResult(runAttemptCount, -1, e)
        }

    }

    companion object {

        const val TAG = "DevicePropertiesWorker"

        fun scheduleDevicePropertiesJob() {

            try {
                Log2.logger.i("Scheduling a One Time DevicePropertiesWorker")
                // The work is enqueued without a unique name, so two calls queue two separate
                // runs.
                val request = OneTimeWorkRequest.Builder(DevicePropertiesWorker::class.java)
                    .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                    .addTag(TAG)
                    .build()
                WorkManager.getInstance(Nuovo.INSTANCE.context()).enqueue(request)
            } catch (e: Exception) {
                // Scheduling errors are only logged, and the caller gets no sign that nothing was
                // queued.
                Log2.logger.i("Exception while scheduling a One Time DevicePropertiesWorker %s", e)
            }

        }

        fun cancelDevicePropertiesJobs() {
            try {
                // The tag matches every request built by scheduleDevicePropertiesJob, whether it
                // is queued or running.
                WorkManager.getInstance(Nuovo.INSTANCE.context()).cancelAllWorkByTag(TAG)
            }catch (e: Exception) {}
        }
    }

}
