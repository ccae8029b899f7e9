/*
 * A device-admin service that, on creation, runs a throttled housekeeping pass on an RxJava io
 * thread. The pass reads the last run time from the preference store and seeds it with the current
 * time on the first run. Only when the device is activated and more than two hours have passed
 * does it stamp a new time and refresh the device, controllers, lock state and policies. Both
 * observers discard every result and error, so failures show up only through the logging inside
 * the pass.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.component

import activation.ActivationState
import android.os.Build
import androidx.annotation.RequiresApi
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.ControllerHub
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.DeviceController
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.LockStateManager
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.PermissionUtils
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

@RequiresApi(
    api = Build.VERSION_CODES.O
)
class DeviceAdminService : android.app.admin.DeviceAdminService() {
    /**
     * 7,200,000 ms. The pass runs only when strictly more than this has elapsed since the stored
     * time.
     */
    private val checkIntervalMillis = 1000L * 60 * 60 * 2 //2 hrs
    override fun onCreate() {
        super.onCreate()
        Single.fromCallable { runHousekeeping(this) }.subscribeOn(Schedulers.io()).subscribe(StartupObserver())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    class StartupObserver : SingleObserver<Any> {
        override fun onSubscribe(d: Disposable) {}
        override fun onSuccess(o: Any) {}
        override fun onError(throwable: Throwable) {}
    }

    class HousekeepingObserver : SingleObserver<Any> {
        override fun onSubscribe(d: Disposable) {}
        override fun onSuccess(o: Any) {}
        override fun onError(throwable: Throwable) {}
    }

    companion object {
        var lastHousekeepKey = "last_housekeep_time"

        // Runs the periodic checks at most once per check interval.
        private fun runHousekeeping(deviceAdminService: DeviceAdminService) {
            try {
                var lastHouseKeepingDate = PreferenceStore.getValue(lastHousekeepKey, 0L)
                // Seeding with now means the first pass waits a full interval. For example, stored
                // 0 becomes now, the elapsed time is then about 0, which is not greater than
                // 7,200,000, so this call does nothing more.
                if (lastHouseKeepingDate == 0L) {
                    lastHouseKeepingDate = System.currentTimeMillis()
                    PreferenceStore.setValue(lastHousekeepKey, lastHouseKeepingDate)
                }
                if (ActivationState.isActivated() && System.currentTimeMillis() - lastHouseKeepingDate > deviceAdminService.checkIntervalMillis) {
                    Log2.info("DASERVICE: Service connected, and time for periodic check")
                    // Stamped before the refresh calls, so an exception in any of them still
                    // counts the pass as done, and the next pass waits another two hours.
                    PreferenceStore.setValue(lastHousekeepKey, System.currentTimeMillis())
                    DeviceController.refreshDevice()
                    ControllerHub.refreshControllers(false)
                    LockStateManager.refresh()
                    // Only logs. Nothing here requests or changes the permission.
                    if (!PermissionUtils.isGranted(PermissionUtils.PermissionType.READ_PHONE_STATE.permission)) {
                        Log2.info("DASERVICE : Found that READ_PHONE_STATE permission not granted in DeviceAdminService, granting all permissions")
                    }
                    PolicyManager.loadPolicies()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(
                            HousekeepingObserver()
                        )
                }
            } catch (e: Exception) {
                // Exceptions are logged and swallowed, so the Single completes normally and
                // StartupObserver sees success.
                Log2.info("DASERVICE Exception %s", e)
            }
        }
    }
}
