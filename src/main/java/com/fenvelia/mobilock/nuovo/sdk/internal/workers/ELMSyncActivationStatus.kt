/*
 * Reports this device's Knox activation and managed state to the server once, in the background,
 * through WorkManager. enqueue() builds a one-time request with no constraints and exponential
 * backoff, and WorkManager later runs doWork() on a worker thread. doWork() sends the device id
 * with both flags and waits for the reply. A 2xx reply ends the work as a success; any other
 * outcome goes to decideResult with the attempt count.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoEnterpriseActivationRequest
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import java.util.concurrent.TimeUnit

class ELMSyncActivationStatus(context: Context,
                              workerParams: WorkerParameters) : AbstractWorker(context, workerParams) {

    companion object {
        fun enqueue() {
            // With empty constraints the request is eligible to run at once, even with no network;
            // a failed call is then handled through the backoff below.
            val constraints = Constraints.Builder().build()
            // With exponential backoff each retry waits about twice as long as the one before,
            // starting from getBackoffDelayMillis().
            val builder = OneTimeWorkRequest.Builder(ELMSyncActivationStatus::class.java)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, AbstractWorker.getBackoffDelayMillis().toLong(),
                            TimeUnit.MILLISECONDS)
                    .addTag("ELMSyncActivationStatus")
                    .setConstraints(constraints)
                    .build()
            WorkManager.getInstance(Nuovo.INSTANCE.context())
                    .enqueue(builder)
        }
    }

    override fun doWork(): Result {
        var result: Result
        try {
            Log2.i("NuovoEnterpriseActivationStatusSyncJob called")
            val call = (Nuovo.instance() as NuovoInternal).api().syncELMActivationStatus(AlarmFlags.getDeviceId(Nuovo.INSTANCE.context()),
                    NuovoEnterpriseActivationRequest((Nuovo.instance() as NuovoInternal).isKnoxActivated(), AlarmFlags.isManaged()))
            // execute() blocks until the server replies; a null call throws here and is handled by
            // the catch below.
            val execute = call!!.execute()
            if (execute.isSuccessful) {
                result = Result.success()
            } else {
                // The HTTP status code lets decideResult treat different server errors
                // differently.
                result = decideResult(runAttemptCount, execute.code(), null)
            }
        } catch (e: Exception) {
            // -1 marks that no HTTP response arrived; the exception is passed along instead.
            result = decideResult(runAttemptCount, -1, e)
        }

        return result

    }

}
