/*
 * Registers a push token with the server in a background worker. RegistrationWorkFactory builds
 * requests that wait 30 seconds, need a connected network and carry a caller tag, and it exposes
 * the private action constants so callers can fill the input data. doWork reads registration_id
 * and the WORK_NAME action: with both present it registers that single token, otherwise it falls
 * back to registerTokens.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.push.PushProvider
import com.fenvelia.mobilock.nuovo.sdk.internal.push.PushRegistrationClient
import java.util.concurrent.TimeUnit
import rx.schedulers.Schedulers

class PushRegistrationWork(context: Context, workerParams: WorkerParameters) :
    AbstractWorker(context, workerParams) {

    class RegistrationWorkFactory {

        val gcmUpdateAction: String
            get() = PushRegistrationWork.gcmUpdateAction

        val pushyUpdateAction: String
            get() = PushRegistrationWork.pushyUpdateAction

        val workNameKey: String
            get() = PushRegistrationWork.workNameKey

        fun buildRequest(tag: String, data: Data): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(PushRegistrationWork::class.java)
                .setInitialDelay(30, TimeUnit.SECONDS)
                .setInputData(data)
                .addTag(tag)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        }
    }

    override fun doWork(): Result {
        val registrationId = inputData.getString("registration_id")
        val workName = inputData.getString(workNameKey)

        val registrationClient = PushRegistrationClient(Nuovo.instance().context())
        if (registrationId != null && workName != null) {
            // The action picks the push type; an unknown action passes a null type.
            val pushRequest = PushProvider.PushRequest(
                when(workName) {
                    gcmUpdateAction -> PushProvider.PushType.FCM
                    pushyUpdateAction -> PushProvider.PushType.PUSHY
                    else -> null
                },
                registrationId
            )
            // The registration runs on the io scheduler and is not awaited, so doWork reports
            // success before its outcome is known.
            registrationClient.registerPushToken(pushRequest)
                .subscribeOn(Schedulers.io())
                .subscribe(RegistrationResultObserver())
        } else {
            registrationClient.registerTokens()
        }
        // Success is returned on both branches, so WorkManager never retries this work.
        return Result.success()
    }



    /**
     * Fixed values: no retry and a zero retry count.
     */
    fun shouldRetryOnFailure(): Boolean = false

    fun getRetryCount(): Int = 0

    companion object {
        private const val gcmUpdateAction = "com.fenvelia.jobs.GCM_UPDATE"
        private const val pushyUpdateAction = "com.fenvelia.jobs.PUSHY_UPDATE"
        private const val workNameKey = "WORK_NAME"

        val factory = RegistrationWorkFactory()
    }
}
