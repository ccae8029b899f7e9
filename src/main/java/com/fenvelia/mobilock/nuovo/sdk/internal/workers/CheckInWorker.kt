/*
 * One-shot WorkManager job that checks the device in with the server. `scheduleCheckIn` enqueues
 * it with a linear backoff taken from `AbstractWorker`. `doWork` first tries to grant
 * `READ_PHONE_STATE` and enforce device policy, and neither step can stop the run. It then sends
 * device metrics plus the stored enrollment code and token. A successful response is saved to
 * `PreferenceStore` and `ActivationState`, and triggers a sync, a device refresh, a success event
 * and a delayed settings sync. Any failure posts a `CheckInFailedEvent` on the bus. Every path
 * returns success or failure and clears `isEnrollmentInProgress`.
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
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.DeviceController
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.SyncManager
import com.fenvelia.mobilock.nuovo.sdk.internal.models.CheckInRequest
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceMetrics
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AbortException
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.PermissionUtils.PermissionType
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.TelephonyUtils
import activation.ActivationState
import events.CheckInFailedEvent
import events.CheckInSucceededEvent
import retrofit2.adapter.rxjava.HttpException
import java.io.IOException
import java.util.concurrent.TimeUnit

class CheckInWorker(context: Context, workerParams: WorkerParameters) : AbstractWorker(context, workerParams) {

    companion object {
        const val JOB_TAG = "CheckInJob"

        fun scheduleCheckIn() {
            Log2.i("Scheduling checkin worker")
            // No constraints are set, so the request may run without network connectivity.
            val constraints = Constraints.Builder()
                .build()

            // The delay is 30 × 60 × 1000 = 1,800,000 ms and grows by that amount per attempt
            // under `LINEAR`. It only applies when a run returns retry.
            val workRequest = OneTimeWorkRequest.Builder(CheckInWorker::class.java)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    getBackoffDelayMillis().toLong(),
                    TimeUnit.MILLISECONDS
                )
                .addTag(JOB_TAG)
                .setConstraints(constraints)
                .build()

            val context = Nuovo.INSTANCE.context()
            // `enqueue` is not unique, so each call adds another request under the same tag.
            WorkManager.getInstance(context).enqueue(workRequest)
        }

        fun cancelCheckIn() {
            try {
                val context = Nuovo.INSTANCE.context()
                // Cancels every request with this tag, including duplicates from repeated
                // scheduling. Any exception is swallowed.
                WorkManager.getInstance(context).cancelAllWorkByTag(JOB_TAG)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Performs the sign up (check-in) work.
     */
    override fun doWork(): Result {
        return try {
            //Step 1: Grant permission
            try {
                // Each policy step has its own try, so a failure here is only printed and check-in
                // continues. A null policy skips the call.
                val devicePolicy = PolicyManager.devicePolicy()
                devicePolicy?.grantPermission(
                    Nuovo.instance().context().packageName,
                    PermissionType.READ_PHONE_STATE.permission
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            //Step 2: Enforce policy
            try {
                val devicePolicy = PolicyManager.devicePolicy()
                devicePolicy?.enforce(Nuovo.instance().context().packageName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log2.i("---------Going to checkin--------")

            val deviceInfo = DeviceMetrics.collect(Nuovo.Companion.instance().context())

            val androidVersion = AlarmFlags.isManaged()
            val tempEnrollmentCode = PreferenceStore.getString("enrollment_code")
            val tempEnrollmentToken = PreferenceStore.getString("enrollment_token")

            val checkInRequest = CheckInRequest(
                deviceInfo,
                false,
                androidVersion,
                tempEnrollmentToken, tempEnrollmentCode
            )

            // The code is cleared before the request is sent. Once a run reaches this point, later
            // runs read an empty code even if this request fails.
            PreferenceStore.put("enrollment_code", "")

            // `execute` blocks on the worker thread. Network errors surface as `IOException` and
            // are handled by the first catch below.
            val response = (Nuovo.Companion.instance() as NuovoInternal).api().checkIn(checkInRequest)!!.execute()
            // Only 2xx statuses take this branch. Any other status falls to the else branch and
            // ends as failure, not retry.
            if (response.isSuccessful) {
                Log2.i(
                    "Check-In Job Succeeded and synced IMSI = %s",
                    TelephonyUtils.getImsi()
                )

                // Save token
                ActivationState.setToken(response.body()!!.token())
                //Save EULA url
                PreferenceStore.put("eula_url", response.body()!!.eulaURL)
                // This flag is set on every success, while the flag below is set only when the
                // returned EULA URL is non-empty.
                PreferenceStore.put("should_show_eula", true)
                if (TextUtils.isEmpty(response.body()!!.eulaURL).not()) {
                    PreferenceStore.put(
                        "eula_url_available_while_checkin",
                        true
                    )
                }

                // Update last check-in time
                PreferenceStore.put(
                    "key_checkin_success_time",
                    System.currentTimeMillis()
                )
                PreferenceStore.put(
                    "key_lock_setup_screens",
                    response.body()!!.shouldLockSetupScreens()
                );

                // Sync, refresh, the success event and the settings sync all run after the token
                // and preferences have been written.
                SyncManager.sync(true, false)
                DeviceController.refresh()
                CheckInEventController.onCheckinSuccess(CheckInSucceededEvent(response))
                SyncSettingsWorker.Companion.scheduleDelayedSync(1L)

                Nuovo.INSTANCE.isEnrollmentInProgress = false

                Result.success()
            } else {
                // The response is wrapped in `HttpException` so that subscribers to the failure
                // event can read its status code.
                Log2.i(
                    "Check-In Worker Failed %d",
                    response.code()
                )
                (Nuovo.Companion.instance() as NuovoInternal).bus().post(
                    CheckInFailedEvent(
                        HttpException(response)
                    )
                )
                Nuovo.INSTANCE.isEnrollmentInProgress = false

                Result.failure()
            }
        } catch (e: IOException) {
            // The catches are tried in order, with `Exception` last. Each one posts the caught
            // exception in a `CheckInFailedEvent` and returns failure.
            Log2.i("Check-In Worker Failed with exception %s", e)
            (Nuovo.Companion.instance() as NuovoInternal).bus().post(CheckInFailedEvent(e))
            return Result.failure()
        } catch (e: AbortException) {
            Log2.i("Check-In Worker Failed with exception %s", e)
            (Nuovo.Companion.instance() as NuovoInternal).bus().post(CheckInFailedEvent(e))
            Result.failure()
        } catch (e: Exception) {
            Log2.i("Check-In Worker Failed with exception %s", e)
            (Nuovo.Companion.instance() as NuovoInternal).bus().post(CheckInFailedEvent(e))
            Result.failure()
        } finally {
            // `finally` runs after every return and catch, so the flag ends false even when a
            // `Throwable` that is not an `Exception` escapes.
            Nuovo.INSTANCE.isEnrollmentInProgress = false
        }
    }
}
