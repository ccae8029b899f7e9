package com.obvaza.app.ui.main

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.obvaza.app.BaseActivity
import com.obvaza.app.R
import com.obvaza.app.databinding.ActivityMainBinding
import com.obvaza.app.databinding.AlertCheckVersionBinding
import com.obvaza.app.databinding.AlertMaintenanceBinding
import com.obvaza.app.nouvo.NuovoLibEventListener
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.utils.Event
import com.obvaza.app.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import exceptions.EnrollmentException
import kotlinx.coroutines.launch
import obvaza.domain.api.response.CheckVersionResponse
import obvaza.domain.api.response.MaintenanceResponse

/**
 * The launcher: hosts the sign-in flow (activity_main's NavHost). Before the flow it asks the
 * server whether this version is current, then whether it is in maintenance, then loads the SMS
 * timer parameters; an active session then goes straight to HomeActivity.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.checkVersionResult.observe(this, EventObserver { result ->
            BaseActivity.handleViewModelResult(this, result, onSuccess = { response ->
                // An outdated version stops here: the dialog sends the user to the store.
                if ((response as CheckVersionResponse).isCurrentVersion) {
                    runCheck(viewModel.maintenanceResult) { getMaintenance(it) }
                } else {
                    showCheckVersion()
                }
            }, onError = { _, _ -> runCheck(viewModel.maintenanceResult) { getMaintenance(it) } })
        })
        viewModel.maintenanceResult.observe(this, EventObserver { result ->
            BaseActivity.handleViewModelResult(this, result, onSuccess = { response ->
                if ((response as MaintenanceResponse).status) {
                    showMaintenance()
                } else {
                    runCheck(viewModel.configTimeResult) { getConfigTime(it) }
                }
            }, onError = { _, _ -> runCheck(viewModel.configTimeResult) { getConfigTime(it) } })
        })
        // The SMS timer parameters are stored by the use case; the session check follows either way.
        viewModel.configTimeResult.observe(this, EventObserver { result ->
            if (result !is ViewModelResult.Loading) {
                checkSession()
            }
        })

        runCheck(viewModel.checkVersionResult) { checkVersion(it) }
    }

    /** Set once the session check keeps the user here; a signed-in user takes the link on to home. */
    private var sessionChecked = false

    override fun onResume() {
        super.onResume()
        if (sessionChecked) handOnEnrollment(this)
    }

    companion object {
        /**
         * The device-lock SDK's enrolment link (BrowserAutoEnrollActivity) opens this launcher with
         * its code or managed URL: the SDK takes it, with the screen that stays ([activity], this one
         * or home) for the hub's consent dialog. Back from the device-admin screen, it is handed on
         * again and the enrolment goes on.
         */
        fun handOnEnrollment(activity: Activity) {
            val code = activity.intent.getStringExtra("auto_enrollment_code")
            val managedUrl = activity.intent.getStringExtra("auto_managed_url")
            if (code == null && managedUrl == null) return
            NuovoLibEventListener.INSTANCE.updateContext(activity)
            try {
                if (managedUrl != null) {
                    // The token that the SDK's auto-enrolment reads, as it stores a provisioning's.
                    PreferenceStore.put("enrollment_token", AlarmFlags.getEnrollmentToken(managedUrl))
                    Nuovo.instance().autoEnrollDevice(activity)
                } else {
                    Nuovo.instance().enrollDevice(activity, code)
                }
            } catch (e: EnrollmentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs one of the view model's checks; a failure is posted as Error to the same LiveData.
     */
    private fun <T> runCheck(
        result: MutableLiveData<Event<ViewModelResult<T>>>,
        check: suspend (MainViewModel) -> Unit
    ) {
        result.value = Event(ViewModelResult.Loading)
        lifecycleScope.launch {
            try {
                check(viewModel)
            } catch (e: Exception) {
                result.value = Event(ViewModelResult.Error(e.message ?: getString(R.string.error_generic), e))
            }
        }
    }

    private fun checkSession() {
        liveData { checkActiveSession(viewModel) }.observe(this) { isActive ->
            if (isActive) {
                // An enrolment link goes on with the user to home.
                startActivity(Intent(this, HomeActivity::class.java).putExtras(intent))
                finish()
            } else {
                sessionChecked = true
                handOnEnrollment(this)
            }
        }
    }

    private fun showCheckVersion() {
        val dialogBinding: AlertCheckVersionBinding =
            DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.alert_check_version, null, false)
        dialogBinding.materialButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
        showBlockingDialog(dialogBinding.root)
    }

    private fun showMaintenance() {
        val dialogBinding: AlertMaintenanceBinding =
            DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.alert_maintenance, null, false)
        showBlockingDialog(dialogBinding.root)
    }

    /**
     * Neither dialog can be dismissed: the app can't be used until the server allows it.
     */
    private fun showBlockingDialog(view: android.view.View) {
        Dialog(this, R.style.AlertDialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCancelable(false)
            show()
        }
    }
}
