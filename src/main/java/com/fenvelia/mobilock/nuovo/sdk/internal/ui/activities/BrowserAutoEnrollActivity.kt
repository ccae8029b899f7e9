/*
 * Starts automatic enrollment from an incoming intent that carries either a managed server URL or
 * an enrollment code. Each onCreate or onNewIntent installs a PermissionManager listener whose
 * request comes from PermissionRequestFactory.enrollment(). Once the permissions are granted and
 * the device is online, handleIntent checks the enrolled state and a 15-minute throttle kept in
 * PreferenceStore. It then relaunches the host package's launch activity with the same extra and
 * closes. Errors, throttling and an enrolled device close the activity directly, and a denial
 * closes it only when its snackbar times out.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities

import activation.ActivationState
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.PermissionListener
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.PermissionManager
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.PermissionRequestFactory
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionDeniedResponse
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionGrantedResponse
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionRequest2
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.PermissionUtils
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.ToastHelper
import events.AppExitEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrowserAutoEnrollActivity : AppCompatActivity() {

    /**
     * EventBus invokes this by reflection when an AppExitEvent is posted on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED")
    fun onAppExit(event: AppExitEvent?) {
        closeActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startEnrollment(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        startEnrollment(intent)
    }

    private fun startEnrollment(intent: Intent?) {
        // With a null intent, no listener is installed and the activity stays open.
        intent ?: return

        try {

            // If getInstance() returns null, the safe call skips setListener, nothing further
            // happens and the activity stays open.
            PermissionManager.getInstance()?.setListener(object : PermissionListener {
                // The getter builds a new enrollment request through the factory on every read.
                override val request: PermissionRequest2
                    get() = PermissionRequestFactory.enrollment()

                override fun onGranted(response: PermissionGrantedResponse?) {
                    // Connectivity is checked only after the grant. When offline, the toast is
                    // shown and the activity is left open, with no enrollment attempted.
                    if (!AlarmFlags.isOnline(this@BrowserAutoEnrollActivity)) {

                        ToastHelper.show(
                            this@BrowserAutoEnrollActivity,
                            getString(R.string.no_internet)
                        )

                        return
                    }

                    handleIntent(intent)
                }

                override fun onDenied(response: PermissionDeniedResponse?) {
                    // A null response takes the ordinary denial branch. In both branches only
                    // DISMISS_EVENT_TIMEOUT closes the activity, so a swipe or action dismissal
                    // leaves it open.
                    if (response != null && response.isPermanentlyDenied()) {
                        PermissionUtils.showSnackbar(this@BrowserAutoEnrollActivity,
                            R.string.info_permission_denied_permanently,
                            R.string.txt_app_info, true, object : Snackbar.Callback() {
                                override fun onShown(transientBottomBar: Snackbar) {
                                }

                                override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                                    if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                                        closeActivity()
                                    }
                                }
                            })
                    } else {
                        PermissionUtils.showSnackbar(this@BrowserAutoEnrollActivity,
                            R.string.info_permission_denied,
                            object : Snackbar.Callback() {
                                override fun onShown(transientBottomBar: Snackbar) {
                                }

                                override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                                    if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                                        closeActivity()
                                    }
                                }
                            })
                    }
                }
            })
        } catch (t: Throwable) {

            // The toast has its own try block so that a failing toast cannot stop closeActivity.
            try {
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            } catch (ignored: java.lang.Exception) {
            }
            closeActivity()
        }
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null)
            return

        try {
            // On an enrolled device the extras are ignored entirely.
            if (ActivationState.isEnrolled()) {
                try {
                    Log2.logger.log("AutoEnroll : # already enrolled")
                    Toast.makeText(this, getString(R.string.device_already_enrolled), Toast.LENGTH_LONG).show()
                } catch (ignored: java.lang.Exception) {
                }
                closeActivity()
                return
            }

            // An intent without extras throws here. The outer catch then shows the generic error
            // toast and closes.
            val managedServerUrl = intent.extras!!.getString("auto_managed_url")
            val enrollmentCode = intent.extras!!.getString("auto_enrollment_code")

            // If both extras are empty, this returns without closing, so the activity stays open.
            if (TextUtils.isEmpty(managedServerUrl) && TextUtils.isEmpty(enrollmentCode)) {
                return
            }

            // -1 is the value used before any auto-enrollment time has been stored.
            val time = PreferenceStore
                .get("auto_enrollment_time", -1L)

            // Timer elapsed
            if (AlarmFlags.hasElapsed(time, 900000L)) {
                // The timestamp is written before the launch, so even a launch that starts nothing
                // begins a new 15-minute window.
                PreferenceStore.put("auto_enrollment_time", System.currentTimeMillis())

                // When both extras are present, the URL wins and the code is dropped.
                if (!TextUtils.isEmpty(managedServerUrl)) {
                    launchWithManagedUrl(managedServerUrl)
                } else if (!TextUtils.isEmpty(enrollmentCode)) {
                    launchWithEnrollmentCode(enrollmentCode)
                }
            } else {
                Log2.logger.log("AutoEnroll : # auto-enrollment call before 15 minutes elappsed")
                try {
                    Toast.makeText(this, getString(R.string.retry_auto_enrollment_after_sometime), Toast.LENGTH_LONG).show()
                } catch (ignored: java.lang.Exception) {
                }
                closeActivity()
            }
        } catch (t: Throwable) {
            try {
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            } catch (ignored: java.lang.Exception) {
            }
            closeActivity()
        }
    }

    /**
     * getLaunchIntentForPackage can return null. In that case nothing starts and this activity is
     * not closed.
     */
    private fun launchWithManagedUrl(managedServerUrl: String?) {
        val intent = Nuovo
            .INSTANCE.context()
            .packageManager
            .getLaunchIntentForPackage(Nuovo
                .INSTANCE.context()
                .packageName)

        intent?.apply {
            putExtra("auto_managed_url", managedServerUrl)
            // NEW_TASK together with CLEAR_TASK clears the target's existing task before the
            // launch activity starts.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)

            Log2.logger.log("AutoEnroll : # managedServerUrl")

            closeActivity()
        }
    }

    /**
     * This mirrors launchWithManagedUrl but passes auto_enrollment_code, the extra that
     * handleIntent read.
     */
    private fun launchWithEnrollmentCode(enrollmentCode: String?) {
        val intent = Nuovo
            .INSTANCE.context()
            .packageManager
            .getLaunchIntentForPackage(Nuovo
                .INSTANCE.context()
                .packageName)

        intent?.apply {
            putExtra("auto_enrollment_code", enrollmentCode)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)

            Log2.logger.log("AutoEnroll : # enrollment code")

            closeActivity()
        }
    }

    /**
     * finishAndRemoveTask also removes the task from the recent-tasks list.
     */
    private fun closeActivity() {
        finish()
        finishAndRemoveTask()
    }
}
