/*
 * Sends device metrics to the server in a background job and skips the call when the payload has
 * not changed, unless the sync is forced. syncDeviceInfo is the entry point: it requests
 * permissions through PermissionManager, waiting 7 seconds first when the SDK is not yet
 * activated. It then enqueues a unique DeviceInfoWork under WORK_TAG whether the permissions are
 * granted or denied. createSyncRequest carries the force flag in the input Data. doWork builds the
 * payload and checks it with AlarmFlags.hasChanged. After a successful upload it stores the
 * payload's JSON under key_device_info_data, and decideResult turns any failure into a Result.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import activation.ActivationState
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceInfoRequest
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceMetrics
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.PermissionListener
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.PermissionManager
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.PermissionRequestFactory
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedExecutor
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedTask
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceCapabilities
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.PermissionUtils
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionDeniedResponse
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionGrantedResponse
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionRequest2
import java.util.concurrent.TimeUnit

class DeviceInfoWork(context: Context, workerParams: WorkerParameters) : AbstractWorker(context, workerParams) {


    override
    /**
     * The payload is fully built, permission status included, before the change check. The
     * comparison therefore sees the same request that would be sent.
     */
    fun doWork(): Result {
        val data = inputData
        val syncForcefully = data.getBoolean(SYNC_FORCEFULLY_KEY, false)
        val deviceInfo = DeviceMetrics.collect(Nuovo.INSTANCE.context())
        // Root access is set to false on every payload, whatever the device state.
        deviceInfo.setRootAccessGiven(false)
        if (DeviceCapabilities.supportsPermissionStatus()) {
            deviceInfo.setPermissionsStatus(PermissionUtils.getPermissionsStatus())
        }
        val deviceInfoInput = DeviceInfoRequest(deviceInfo)

        // Both conditions must hold to skip the upload, so an unchanged payload with
        // syncForcefully true is still sent. A skipped upload counts as success.
        if (!AlarmFlags.hasChanged(deviceInfoInput) && !syncForcefully) {
            Log2.logger.i("Not syncing device info as there are no changes in payload and not forcefully")
            return Result.success()
        }
        try {
            val nuovo = Nuovo.instance() as NuovoInternal
            // If updateDeviceInfo returns null, the !! throws inside the try, so that case is
            // handled like any other exception.
            val resp = nuovo.api().updateDeviceInfo(deviceInfoInput)!!.execute()
            if (resp.isSuccessful) {
                Log2.logger.i("DeviceInfoWork sync success")
                // The JSON is stored only after a successful response, so a failed upload leaves
                // the previously stored value in place.
                PreferenceStore.put("key_device_info_data", AlarmFlags.toJson(deviceInfoInput))
            } else {
                // A non-2xx response passes its status code and runAttemptCount to decideResult,
                // which decides the outcome.
                return decideResult(runAttemptCount, resp.code(), null)
            }
        } catch (e: Exception) {
            // A thrown error passes -1 in place of a status code, together with the exception.
            return decideResult(runAttemptCount, -1, e)
        }
        return Result.success()
    }

    companion object {
        const val WORK_TAG = "com.fenvelia.nuovo.DeviceInfoWork"
        const val SYNC_FORCEFULLY_KEY = "sync_forcefully"

        /**
         * Both branches make the same permission request and enqueue the same work. They differ
         * only in the 7 second delay before an SDK that is not yet activated asks. If
         * PermissionManager.getInstance returns null, the ?. skips the request and nothing is
         * enqueued.
         */
        fun syncDeviceInfo(syncForcefully: Boolean) {
            if (!ActivationState.isActivated()) {
                // Not activated yet: request the permissions after a 7 second delay
                DelayedExecutor.schedule(7, TimeUnit.SECONDS, object : DelayedTask() {
                    override fun run() {
                        val manager = PermissionManager.getInstance()
                        manager?.requestPermissions(object : PermissionListener {
                            override val request: PermissionRequest2 get() {
                                return PermissionRequestFactory.create()
                            }

                            override fun onGranted(response: PermissionGrantedResponse?) {
                                WorkScheduler.enqueueUnique(WORK_TAG, createSyncRequest(syncForcefully))
                            }

                            // A denial still enqueues the sync, so metrics are sent without the
                            // permission rather than not at all.
                            override fun onDenied(response: PermissionDeniedResponse?) {
                                WorkScheduler.enqueueUnique(WORK_TAG, createSyncRequest(syncForcefully))
                                Log2.logger.e("Read phone state permission denied")
                            }

                        })
                    }
                })
            }else {
                val manager = PermissionManager.getInstance()
                manager?.requestPermissions(object : PermissionListener {
                    override val request: PermissionRequest2 get() {
                        return PermissionRequestFactory.create()
                    }

                    override fun onGranted(response: PermissionGrantedResponse?) {
                        WorkScheduler.enqueueUnique(WORK_TAG, createSyncRequest(syncForcefully))
                    }

                    override fun onDenied(response: PermissionDeniedResponse?) {
                        WorkScheduler.enqueueUnique(WORK_TAG, createSyncRequest(syncForcefully))
                        Log2.logger.e("Read phone state permission denied")
                    }

                })
            }
        }

        /**
         * Each call builds a fresh request. Uniqueness comes from enqueueUnique with WORK_TAG, not
         * from the request itself.
         */
        fun createSyncRequest(syncForcefully: Boolean): OneTimeWorkRequest{
            val inputData = Data.Builder()
                .putBoolean(SYNC_FORCEFULLY_KEY, syncForcefully)
                .build()
            // Needs a connected network. Retries back off exponentially from
            // getBackoffDelayMillis().toLong().
            return OneTimeWorkRequest.Builder(DeviceInfoWork::class.java).setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
                .setInputData(inputData)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    getBackoffDelayMillis().toLong(), TimeUnit.MILLISECONDS
                ).build()
        }
    }
}
