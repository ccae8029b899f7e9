/*
 * Shows the screen after a location fetch has timed out and lets the user retry the fetch or, when
 * allowed, skip it. A retry starts the view model's location fetch with this fragment as the
 * callback. If GPS is on, it also shows a loading dialog, disables the button and starts a timer
 * set to the flow data's timeout. Readings arrive in onLocationChange, and an accurate enough one
 * is uploaded. The view model's state flow then drives the screen: progress, success, error,
 * timeout and the initial state each map to one handler.
 */
package com.bravirex.sdk_components.feature.location.fragment

import android.app.Activity
import android.app.Dialog
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentLocationFetchTimeoutErrorBinding
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceFlowData
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.isGpsProviderEnabled
import com.bravirex.sdk_components.core.utils.metamaptimer.MetaMapTimerMetadata
import com.bravirex.sdk_components.core.utils.toggleLocationDialog
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.ErrorScreenInputData
import com.bravirex.sdk_components.featue_common.ui.error.createRetryErrorInputData
import com.bravirex.sdk_components.feature.location.MetaMapLocationData
import com.bravirex.sdk_components.feature.location.locationservice.LocationServiceCallback
import com.bravirex.sdk_components.feature.location.viewmodel.LocationViewModel
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class LocationFetchTimeOutErrorFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_location_fetch_timeout_error),
    LocationServiceCallback {

    override val screenName: String
        get() = "locationFetchTimeOutErrorFragment"

    /**
     * Binds against requireView, so it may only be read while the fragment's view exists, between
     * onViewCreated and view destruction.
     */
    private val viewBinding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentLocationFetchTimeoutErrorBinding.bind(fragment.requireView())
    }
    /**
     * The dependencies come from DependencyProvider modules, which must be set up before the first
     * access, or the non-null assertions throw.
     */
    val viewModel: LocationViewModel by viewModels {
        viewModelFactory {
            initializer {
                LocationViewModel(
                    DependencyProvider.repoModule!!.locationUploadRepository.value,
                    DependencyProvider.appModule!!.defaultDispatchers,
                    DependencyProvider.repoModule!!.locationUpdateRuntimeRepo.value,
                    DependencyProvider.appModule!!.locationProvider,
                )
            }
        }
    }
    /**
     * Set in onCreate from the arguments, so reading it any earlier throws.
     */
    private lateinit var locationIntelligenceFlowData: LocationIntelligenceFlowData
    /**
     * Holds the last reading that passed the accuracy check. Its accuracy seeds the next retry,
     * and 0.0f is used when there is none.
     */
    private var locationData: MetaMapLocationData? = null

    private var loadingDialog: Dialog? = null

    /**
     * Resolved on first use. It stays null if the fragment had no context then, and
     * handleRetryClick treats null like GPS being off.
     */
    private val locationManager by lazy {
        context?.let { ContextCompat.getSystemService(it, LocationManager::class.java) }
    }

    // Retries the fetch when the location settings resolution succeeds, otherwise asks to enable GPS
    val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            handleRetryClick()
        } else {
            showGPSSettingAlert()
        }
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setBackImageVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the argument is missing, so the fragment must be opened
        // through newDestination, which stores the data under this key.
        locationIntelligenceFlowData =
            requireArguments().getParcelable(ARG_LOCATION_INTELLIGENCE_KEY)!!
    }

    override fun onLocationChange(locationData: MetaMapLocationData) {
        // Readings without an accuracy are ignored. For example, with a threshold of 50, a reading
        // of 30 m is accepted and uploaded, while one of 80 m is skipped and the fetch keeps
        // listening.
        locationData.accuracyInMeter?.let { accuracy ->
            if (accuracy <= locationIntelligenceFlowData.accuracy) {
                showLoadingState(false)
                // Stopping the provider and the timer before the upload keeps later readings from
                // triggering a second upload and the timeout from following it.
                viewModel.locationServiceProvider.stop()
                viewModel.stopTimer()
                this.locationData = locationData
                viewModel.uploadLocation(locationData, false)
            }
        }
    }

    override fun onLocationFetchException(exception: Exception) {
        // Any failure while fetching is handled the same way, by asking the user to turn GPS on.
        showGPSSettingAlert()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launchWhenStarted suspends collection while the view is below STARTED, so state changes
        // are handled only while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { state ->
                when (state) {
                    is LocationViewModel.State.Progress -> showLoadingState(true)
                    is LocationViewModel.State.Error -> handleApiError(state.error.type)
                    is LocationViewModel.State.Success -> handleApiSuccess()
                    is LocationViewModel.State.FetchLocationTimeOut -> handleLocationFetchTimeout()
                    is LocationViewModel.State.Initial -> updateLocationAvailableView()
                    else -> {}
                }
            }
        }
    }

    fun handleRetryClick() {
        // The fetch is requested before the GPS check. With GPS off, the method returns here
        // without the loading dialog, without disabling the button and without the timeout timer.
        viewModel.startLocationFetch(this, locationData?.accuracyInMeter ?: 0.0f)
        if (locationManager?.isGpsProviderEnabled() != true) return
        showLoadingState(true)
        viewBinding.btnPrimaryAction.isEnabled = false
        // The timer length comes from the flow configuration. Its expiry arrives as the
        // FetchLocationTimeOut state.
        viewModel.startTimer(MetaMapTimerMetadata(locationIntelligenceFlowData.locationTimeOut))
    }

    fun showLoadingState(show: Boolean) {
        // toggleLocationDialog returns the dialog to keep. Storing it lets a later call with false
        // dismiss the same instance.
        loadingDialog = toggleLocationDialog(
            loadingDialog, show, appearanceManager
        )
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its OK button, whose listener
     * receives this fragment and the value 0.
     */
    private fun showGPSSettingAlert(): AlertDialog {
        val alertDialogBuilder = AlertDialog
            .Builder(this.requireContext()).apply {
                setCancelable(false)
                setMessage(getString(R.string.metamap_location_intelligence_gps_dialog_message))
                setCancelable(false)
                setPositiveButton(
                    getString(R.string.metamap_lable_ok),
                    LocationSettingsDialogListener(this@LocationFetchTimeOutErrorFragment, 0)
                )
            }

        val dialog = alertDialogBuilder.create()
        dialog.show()
        return dialog
    }

    private fun handleApiError(error: MediaVerificationError) {
        showLoadingState(false)
        // The timer is stopped so that a timeout does not fire while the error screen is showing.
        viewModel.stopTimer()
        viewBinding.btnPrimaryAction.isEnabled = true
        navigation.navigateTo(
            BaseErrorFragment.createDestination(
                createRetryErrorInputData(
                    drawableResource = error.iconId,
                    errorString = getString(error.title),
                    errorDescription = getString(error.subtitle),
                    primaryCTALabel = getString(error.primaryButtonLabel),
                    verificationError = error,
                )
            )
        )
        // Resetting to Initial means the error is not handled again when collection resumes. It
        // also re-runs updateLocationAvailableView, which rebinds the buttons.
        viewModel.setState(LocationViewModel.State.Initial)
    }

    private fun handleApiSuccess() {
        showLoadingState(false)
        viewModel.stopTimer()
        viewBinding.btnPrimaryAction.isEnabled = true
        // Reached after an accepted reading or a skip is uploaded, and it advances the
        // verification flow.
        navigation.goToNextStep()
    }

    private fun handleLocationFetchTimeout() {
        viewModel.stopTimer()
        showLoadingState(false)
        // Only the loading UI is reset and the button re-enabled, so the user can start another
        // retry; locationData is kept.
        viewBinding.btnPrimaryAction.isEnabled = true
    }

    private fun updateLocationAvailableView() {
        viewBinding.ivMain.setImageResource(R.drawable.metamap_ic_location_disabled)
        // Skip is hidden when the flow marks location as mandatory.
        viewBinding.utvSkip.visibility = when {
            locationIntelligenceFlowData.isMandatory -> View.GONE
            else -> View.VISIBLE
        }

        viewBinding.btnPrimaryAction.setOnClickListener { handleRetryClick() }
        // Skipping uploads a record without coordinates; its success moves to the next step.
        viewBinding.utvSkip.setOnClickListener(FetchTimeoutClickListener(this, 1))
    }

    companion object {

        private const val ARG_LOCATION_INTELLIGENCE_KEY = "argLocationIntelligenceKey"

        /**
         * Packs the flow data into the arguments bundle under the key that onCreate reads,
         * targeting this screen's navigation action.
         */
        fun newDestination(FDLocationIntelligenceIntelligence: LocationIntelligenceFlowData): MetamapDestination {
            return MetamapDestination(
                R.id.toLocationFetchTimeOutError,
                bundleOf(ARG_LOCATION_INTELLIGENCE_KEY to FDLocationIntelligenceIntelligence)
            )
        }
    }
}
