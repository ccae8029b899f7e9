/*
 * Runs one runtime-permission request for the PermissionManager singleton inside a short-lived
 * activity whose window takes no touches. startPermissionRequest reads the request from the
 * manager's callback and asks the system only when some permission is missing.
 * onRequestPermissionsResult sorts the answers into granted and denied responses, passes them to
 * the callback, and may then show a rationale or settings dialog. The companion flag
 * requestPending is shared by every instance and blocks a second system request while one is open.
 * finishRequest clears that flag and the manager's request, then closes the activity after a
 * delay; an AppExitEvent ends the request the same way.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.permissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionDeniedResponse
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionGrantedResponse
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionRequest2
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionResults
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities.NuovoBaseActivity
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedExecutor
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedTask
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.PermissionUtils
import events.AppExitEvent
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PermissionHelperActivity : NuovoBaseActivity() {

    private var permissionRequest: PermissionRequest2? = null

    companion object {

        /**
         * Lives in the companion, so it outlives any one activity instance. It is set right after
         * requestPermissions and cleared on result, stop, destroy and finishRequest.
         */
        var requestPending = false

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service or the
         * application, start this screen.
         */
        fun start(context: Context) {
            val intent = Intent(context, PermissionHelperActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            context.startActivity(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This marker makes savedInstanceState non-null when the activity is recreated, so
        // onCreate does not start a second request.
        outState.putBoolean("saved_instance", true)
    }

    /**
     * Any stop clears the pending flag and schedules the close, so the next start begins from a
     * clean state.
     */
    override fun onStop() {
        super.onStop()
        requestPending = false
        resetPermissionState()
        scheduleFinish()
    }

    override fun onDestroy() {
        super.onDestroy()
        requestPending = false
        resetPermissionState()
        if (EventBus.getDefault().isRegistered(this@PermissionHelperActivity)) {
            EventBus.getDefault().unregister(this@PermissionHelperActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startPermissionRequest()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        startPermissionRequest()
    }

    /**
     * The manager's request is cleared only here, after the pending flag is reset. A callback that
     * reads it later sees no request.
     */
    private fun finishRequest() {
        requestPending = false
        resetPermissionState()
        PermissionManager.getInstance()?.clearRequest()
        releaseResources()
        scheduleFinish()
    }

    /**
     * Closes after scheduleDelay() milliseconds. It runs finish and then finishAndRemoveTask, so
     * the activity also leaves the recent-tasks list. onStop and finishRequest can each schedule
     * this.
     */
    private fun scheduleFinish() {
        DelayedExecutor.schedule(scheduleDelay(),
            TimeUnit.MILLISECONDS, object : DelayedTask() {
                override fun run() {
                    finish()
                    finishAndRemoveTask()
                }
            })
    }

    private fun resetPermissionState() = updateState(false, true)

    private fun startPermissionRequest() {
        // With FLAG_NOT_TOUCHABLE, touches go to the window behind while the system dialog is
        // handled.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        // This is guarded because onNewIntent can call this method again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // With no callback there is nothing to ask for or report to. With requestPending true, a
        // system request is still open, and this call ends the whole request instead of adding
        // another one.
        if (PermissionManager.getInstance()!!.callback == null || requestPending) {
            Log2.logger.log("Not having required conditions so retrun !")
            finishRequest()
            return
        }

        permissionRequest = PermissionManager.getInstance()!!.callback?.request

        if (permissionRequest?.permissions != null) {
            requestMissingPermissions(permissionRequest!!)
            return
        }

        Log2.logger.log("Permission callback listener or permission getting null")
        finishRequest()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        requestPending = false

        val permissionResults = PermissionResults()

        // This assumes grantResults is indexed like permissions. A result that is neither GRANTED
        // nor DENIED adds no response.
        for (i in permissions.indices) {
            val name = permissions[i]
            val result = grantResults[i]

            if (PackageManager
                    .PERMISSION_GRANTED == result) {
                permissionResults.addGranted(PermissionGrantedResponse.create(name))
            } else if (PackageManager
                    .PERMISSION_DENIED == result) {
                val isPermanentlyDenied = anyPermissionPermanentlyDenied(name)
                val response = PermissionDeniedResponse.create(name, isPermanentlyDenied)
                permissionResults.addDenied(response)
            }
        }

        if (!permissionResults.isAllGranted) {

            // Holds every denied name, whether permanent or not. Permanence is tested below
            // through anyPermissionPermanentlyDenied.
            val permanentlyDeniedPermissions = permissions
                .filterIndexed { i, _ -> grantResults[i] == PackageManager.PERMISSION_DENIED }
                .toTypedArray()

            // The callback receives the results before any dialog is shown. A dialog therefore
            // follows a denial the listener has already seen.
            if (PermissionManager.getInstance()?.callback != null) {
                PermissionManager.getInstance()?.callback?.onResults(permissionResults)
                val denied = permissionResults.denied as List<PermissionDeniedResponse>
                val permissionRequest = permissionRequest!!

                // The rationale branch wins over the settings branch. Example: a request with both
                // flags set, where one permission is denied with no rationale available, shows the
                // rationale dialog with a SettingsRedirectAction.
                if (permissionRequest.isRationaleRequired
                    && denied.isNotEmpty()
                    && anyPermissionPermanentlyDenied(*permanentlyDeniedPermissions)) {

                    PermissionUtils.showPermissionDialog(
                        this,
                        permissionRequest.rationaleMessage,
                        true,
                        SettingsRedirectAction(this)
                    )
                } else if (permissionRequest.isSettingsRequired
                    && denied.isNotEmpty()
                    && anyPermissionPermanentlyDenied(*permanentlyDeniedPermissions)
                ) {
                    // Both dialog branches leave the request open. The close then comes from
                    // onStop, an AppExitEvent or the dialog itself.
                    if (PermissionUtils.checkAllowed(false, *permanentlyDeniedPermissions)) {
                        PermissionUtils.showPermissionDialog(
                            this,
                            permissionRequest.settingsMessage,
                            true
                        )
                    } else {
                        finishRequest()
                    }
                } else {
                    finishRequest()
                }
            } else
                finishRequest()
        } else
            deliverResult(permissionResults)
    }

    private fun requestMissingPermissions(permissionRequest: PermissionRequest2) {
        val allPermissions = permissionRequest.permissions

        val permissionEnabled = allPermissions.any {
            ContextCompat
                .checkSelfPermission(this, it) == PackageManager.PERMISSION_DENIED
        }

        // At least one perm is denied
        if (permissionEnabled) {
            // This guard keeps a second call from opening another system dialog before the first
            // one answers.
            if (!requestPending) {
                updateState(true)

                // The full permission list is stored in PreferenceStore with true before the
                // system is asked.
                PreferenceStore.savePermissions(true, *allPermissions)

                // The result handler does not check request code 1111.
                ActivityCompat
                    .requestPermissions(this, permissionRequest.permissions, 1111)

                // requestPermissions returns at once and the answers arrive later in
                // onRequestPermissionsResult, so the flag is set afterwards.
                requestPending = true
            }
            return
        }

        // Everything is already granted, so granted responses are built for every permission and
        // no system UI appears.
        val permissionResults = PermissionResults()
        allPermissions.forEach { permissionResults.addGranted(PermissionGrantedResponse.create(it)) }
        deliverResult(permissionResults)
    }

    /**
     * Checks whether any of the given permissions should not show a request rationale,
     * i.e. it can only be allowed from the app settings.
     * @param permissions not granted
     * @return true if any of them is permanently denied else false
     */
    private fun anyPermissionPermanentlyDenied(
        vararg permissions: String
    ): Boolean {
        return permissions
            .any { !ActivityCompat.shouldShowRequestPermissionRationale(this, it) }
    }

    /**
     * The callback is called safely, so a manager or callback cleared in the meantime skips the
     * report but still finishes the request.
     */
    private fun deliverResult(permissionResults: PermissionResults) {
        PermissionManager.getInstance()?.callback?.onResults(permissionResults)
        finishRequest()
    }

    /**
     * EventBus calls this by reflection, which is why it is public and marked as unused.
     */
    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppExit(exitEvent: AppExitEvent) {
        finishRequest()
    }
}
