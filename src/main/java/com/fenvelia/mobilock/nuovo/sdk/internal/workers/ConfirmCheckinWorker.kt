/*
 * Runs a one-shot confirm check-in with the server in the background and records enrollment when
 * it succeeds. scheduleCheckin enqueues the worker under TAG, and cancelCheckinJobs cancels work
 * by that same tag. doWork first tries to obtain READ_PHONE_STATE, then collects device metrics
 * and sends them with the device id. On a successful response it writes the EULA URL, the
 * enrollment flag and the check-in time to PreferenceStore, then notifies CheckInEventController
 * and schedules DevicePropertiesWorker and HouseKeepWorker. Every failure path, whether an HTTP
 * error or a thrown exception, reports an error event and returns failure.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.content.Context
import android.text.TextUtils
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.CheckInEventController
import com.fenvelia.mobilock.nuovo.sdk.internal.models.ConfirmCheckInRequest
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceMetrics
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AbortException
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.PermissionUtils
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.onetime.HouseKeepWorker
import events.ConfirmCheckInErrorEvent
import events.ConfirmCheckInSuccessEvent
import retrofit2.adapter.rxjava.HttpException
import java.io.IOException
import java.util.concurrent.TimeUnit

class ConfirmCheckinWorker(context: Context, workerParams: WorkerParameters): AbstractWorker(context, workerParams) {

    /**
     * Returns success only after a 2xx response. Every other outcome ends in Result.failure and
     * never in Result.retry.
     */
    override fun doWork(): Result {
        val logger = Log2.logger
        try {
            logger.i("ConfirmCheckInWorker called")
            if (!PermissionUtils.isGranted(PermissionUtils.PermissionType.READ_PHONE_STATE.permission)) {
                logger.i("READ_PHONE_STATE not granted trying to grant permissions silently on same thread")
                // Any exception from the silent grant is swallowed, so check-in goes on with
                // whatever permission state results. The next log line records that state.
                try {
                    PolicyManager.grantPermissionsSilently()
                }catch (e:Exception) {
                }
            }
            logger.i("READ_PHONE_STATE state while confirm checkin = %s", PermissionUtils.isGranted(PermissionUtils.PermissionType.READ_PHONE_STATE.permission))
            val deviceMetrics = DeviceMetrics.collect(Nuovo.instance().context())
            val uuid = AlarmFlags.getDeviceId(Nuovo.instance().context())
            val confirmCheckinRequest = ConfirmCheckInRequest(deviceMetrics)
            val confirmCheckin = (Nuovo.instance() as NuovoInternal).api().confirmCheckIn(uuid, confirmCheckinRequest)

            // If confirmCheckIn returns null, the !! throws a NullPointerException, and the
            // generic Exception branch turns it into an error event.
            val resp = confirmCheckin?.execute()!!
            if (resp.isSuccessful) {
                logger.i("ConfirmCheckin successful")
                // The URL is stored even when it is null or empty, overwriting any earlier value.
                // The availability flag below is set only for a non-empty URL and is never cleared
                // here.
                PreferenceStore.put("eula_url", resp.body()?.eulaURL)
                if (!TextUtils.isEmpty(resp.body()?.eulaURL)) {
                    PreferenceStore.put("eula_url_available_while_checkin", true)
                }
                // The enrollment flag and timestamp are written before the success event fires, so
                // both are already stored when onConfirmCheckInSuccess runs.
                PreferenceStore.put("nu_is_enrolled", true)
                PreferenceStore.put("key_checkin_time", System.currentTimeMillis())
                CheckInEventController.onConfirmCheckInSuccess(ConfirmCheckInSuccessEvent())
                // These follow-up jobs are scheduled only on a successful check-in.
                DevicePropertiesWorker.scheduleDevicePropertiesJob()
                HouseKeepWorker.schedule()
                return Result.success()
            } else {
                logger.i("ConfirmCheckin Failed")
                // Wraps the non-2xx response in an HttpException so error listeners receive the
                // response itself.
                CheckInEventController.onConfirmCheckInError(ConfirmCheckInErrorEvent(HttpException(resp)))
                return Result.failure()
            }
        } catch (ep: IOException) {
            logger.i("ConfirmCheckin Failed - %s", ep)
            CheckInEventController.onConfirmCheckInError(ConfirmCheckInErrorEvent(ep))
            return Result.failure()
        } catch (ep: AbortException) {
            logger.i("ConfirmCheckin Failed - %s", ep)
            CheckInEventController.onConfirmCheckInError(ConfirmCheckInErrorEvent(ep))
            return Result.failure()
        } catch (ep: Exception) {
            logger.i("ConfirmCheckinWorker Failed with exception %s", ep)
            CheckInEventController.onConfirmCheckInError(ConfirmCheckInErrorEvent(ep))
            return Result.failure()
        }
    }

    companion object {
        const val TAG = "ConfirmCheckInJob"

        /**
         * Enqueues with empty constraints, so the worker is not held back waiting for a network.
         * Each call adds a new request, because plain enqueue does not deduplicate.
         */
        fun scheduleCheckin() {
            Log2.logger.i("Scheduling ConfirmChekin worker")
            val constraints = Constraints.Builder().build()
            val request = OneTimeWorkRequest.Builder(ConfirmCheckinWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, getBackoffDelayMillis().toLong(), TimeUnit.MILLISECONDS)
                .addTag(TAG)
                .setConstraints(constraints).build()
            WorkManager.getInstance(Nuovo.INSTANCE.context()).enqueue(request)
        }

        /**
         * Cancels every request tagged TAG and ignores any exception from WorkManager.
         */
        fun cancelCheckinJobs() {
            try {
                WorkManager.getInstance(Nuovo.INSTANCE.context()).cancelAllWorkByTag(TAG)
            } catch (e:Exception) {}
        }
    }
}
