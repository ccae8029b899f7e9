/*
 * Runs a background check that Knox-typed device policies have an activated license and can reach
 * the Knox APIs, and asks PolicyManager to schedule Knox activation when either check fails. The
 * companion object queues the check as unique one-time work, or cancels it. doWork reads the
 * primary and secondary policies from PolicyManager and does nothing unless ActivationState
 * reports the SDK as authenticated.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.content.Context
import android.text.TextUtils
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import activation.ActivationState
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.DevicePolicy
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import java.util.concurrent.TimeUnit

class VerifyLicenseActivationWorker(context: Context, workerParams: WorkerParameters) :
    AbstractWorker(context, workerParams) {

    companion object {
        const val TAG = "VerifyLicenseActivationWorker"

        /**
         * REPLACE on the unique name means a second call drops the pending request, so the delay
         * restarts from the latest call. Any Throwable, including one from
         * WorkManager.getInstance() before WorkManager is initialized, is swallowed, so scheduling
         * can fail without notice.
         */
        fun schedule(delay: Long, timeUnit: TimeUnit) {
            try {
                Log2.info("Scheduling VerifyLicenseActivationWorker")

                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                val work = OneTimeWorkRequest.Builder(VerifyLicenseActivationWorker::class.java)
                    .addTag(TAG)
                    .setConstraints(constraints)
                    .setInitialDelay(delay, timeUnit)
                    .build()

                WorkManager.getInstance().enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, work)
            } catch (e: Throwable) {/* no-op */
            }
        }

        /**
         * Work queued by schedule carries TAG as its tag as well as its unique name, so cancelling
         * by tag removes it.
         */
        fun cancel() {
            try {
                WorkManager.getInstance().cancelAllWorkByTag(TAG)
            } catch (_: Exception) {
            }
        }
    }

    override fun doWork(): Result {
        Log2.info("knox : VerifyLicenseActivationWorker doWork called")
        try {
            // Returning success instead of retry means this check does not run again until
            // schedule is called.
            if (!ActivationState.isAuthenticated()) {
                Log2.info("Avoiding license activation verification as SDK is not authenticated")
                return Result.success()
            }
            val primaryDevicePolicy: DevicePolicy? = PolicyManager.primaryDevicePolicy()
            val secondaryDevicePolicy: DevicePolicy? = PolicyManager.secondaryDevicePolicy()
            var needsToScheduleKnoxActivation = false
            // TextUtils.equals accepts null, so a policy whose type() is null is treated as not
            // Knox.
            if (primaryDevicePolicy != null && TextUtils.equals(
                    primaryDevicePolicy.type(),
                    "KNOX"
                )
            ) {
                if (!primaryDevicePolicy.isLicenseActivated() ||
                    !primaryDevicePolicy.canAccessKnoxApis()
                ) {
                    Log2.info("knox : Found that primary RP is a knox RP and need to activate the license")
                    needsToScheduleKnoxActivation = true
                }
            }
            // The secondary policy is checked only when a primary exists and is not equal to it.
            // For example, a null primary with a Knox secondary that lacks a license never
            // triggers activation.
            if (primaryDevicePolicy != null && secondaryDevicePolicy != null && primaryDevicePolicy != secondaryDevicePolicy && TextUtils.equals(
                    secondaryDevicePolicy.type(),
                    "KNOX"
                )
            ) {
                if (!secondaryDevicePolicy.isLicenseActivated() ||
                    !secondaryDevicePolicy.canAccessKnoxApis()
                ) {
                    Log2.info("knox : Found that secondary RP is a knox RP and need to activate the license")
                    needsToScheduleKnoxActivation = true
                }
            }
            // Activation is scheduled at most once per run, even when both policies need it.
            if (needsToScheduleKnoxActivation) {
                Log2.info("knox : going to schedule the knox activation worker")
                PolicyManager.scheduleKnoxActivation(true)
            } else {
                Log2.info("knox : No need to activate the knox as it is activate and able to access the knox APIs")
            }
        } catch (e: Exception) {
            Log2.info("knox : Exception in VerifyLicenseActivationWorker %s", e)
            // Any exception hands the attempt count, -1 and the exception to decideResult, whose
            // result becomes this run's result.
            return decideResult(runAttemptCount, -1, e)
        }
        return Result.success()
    }
}
