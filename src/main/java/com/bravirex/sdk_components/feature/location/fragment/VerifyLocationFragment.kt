/*
 * Runs the location step of the verification flow: it obtains fine location permission, waits for
 * a location reading accurate enough, and has the view model upload it before moving to the next
 * step. Two collectors started in onViewCreated redraw the screen from the view model's permission
 * state and react to its upload and timeout state. The permission launcher, onStart and the
 * settings launcher write the permission state. startLocationFetch starts location updates and a
 * timer, and onLocationChange stops both once a reading meets the accuracy threshold. When GPS is
 * off, a dialog sends the user to system location settings, and the result of that screen retries
 * the fetch.
 */
package com.bravirex.sdk_components.feature.location.fragment

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVerifyLocationBinding
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceFlowData
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.hasFineLocationPermission
import com.bravirex.sdk_components.core.utils.isGpsProviderEnabled
import com.bravirex.sdk_components.core.utils.metamaptimer.MetaMapTimerMetadata
import com.bravirex.sdk_components.core.utils.toggleLocationDialog
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.createRetryErrorInputData
import com.bravirex.sdk_components.feature.location.MetaMapLocationData
import com.bravirex.sdk_components.feature.location.locationservice.LocationServiceCallback
import com.bravirex.sdk_components.feature.location.viewmodel.LocationViewModel
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

/**
 * Implements LocationServiceCallback so it can be passed as the callback to
 * viewModel.startLocationFetch and receive readings and fetch failures.
 */
class VerifyLocationFragment : BaseVerificationFragment(
    R.layout.metamap_fragment_verify_location
), LocationServiceCallback {
    companion object {
        /**
         * This single permission is the one requested, checked for rationale and reported in every
         * PermissionState.
         */
        const val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    }

    override val screenName: String = "LocationFragment"

    /**
     * Binds through requireView, so it can only be read while the fragment has a view, which means
     * inside onViewCreated and the collectors tied to viewLifecycleOwner.
     */
    private val binding by
        FragmentViewBindingProperty<MetamapFragmentVerifyLocationBinding> { frag ->
            MetamapFragmentVerifyLocationBinding.bind(frag.requireView())
        }

    /**
     * Both DependencyProvider modules are force-unwrapped, so they must be set before the view
     * model is first read; otherwise the first access throws NullPointerException.
     */
    internal val viewModel: LocationViewModel by viewModels {
        viewModelFactory {
            initializer {
                LocationViewModel(
                    DependencyProvider.repoModule!!.locationUploadRepository.value,
                    DependencyProvider.appModule!!.defaultDispatchers,
                    DependencyProvider.repoModule!!.locationUpdateRuntimeRepo.value,
                    DependencyProvider.appModule!!.locationProvider
                )
            }
        }
    }
    /**
     * Without the argument, the fallback gives accuracy Float.MIN_VALUE, the smallest positive
     * float, so onLocationChange accepts only a reading with accuracy at most that value, which is
     * effectively 0. It also sets isMandatory false, so the skip link is shown.
     */
    private val flowData by lazy {
        requireArguments().getParcelable<LocationIntelligenceFlowData>(
            "argLocationIntelligenceKey"
        ) ?: LocationIntelligenceFlowData(
            accuracy = Float.MIN_VALUE,
            locationTimeOut = Int.MIN_VALUE,
            isMandatory = false
        )
    }

    /**
     * Holds the loading dialog that is currently shown, so each toggleLocationDialog call receives
     * the previous instance and can reuse or dismiss it.
     */
    private var locationDialog: Dialog? = null

    // Granted, denied with rationale, or denied permanently
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            when {
                isGranted -> updatePermissionGranted(locationPermission)
                // After a denial, Android returns true here only while it will still show the
                // system prompt. When the user has blocked further prompts, it returns false, so
                // the result falls through to NeverAskAgain.
                shouldShowRequestPermissionRationale(locationPermission) ->
                    updatePermissionDeny(locationPermission)
                else -> updateNeverAskAgain(locationPermission)
            }
        }

    /**
     * Lazy caches its first result, including null when the fragment has no context at that
     * moment. Every later GPS check then sees null.
     */
    private val locationManager: LocationManager? by lazy {
        context?.let { ContextCompat.getSystemService(it, LocationManager::class.java) }
    }

    val locationSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The settings result code is ignored and only the GPS state is checked again. If
            // locationManager is null, null == false is false, so the fetch is retried anyway.
            if (locationManager?.isGpsProviderEnabled() == false) return@registerForActivityResult
            startLocationFetch()
        }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        // The back arrow is hidden on this step.
        toolbar.setBackImageVisible(false)
    }

    @VisibleForTesting
    fun handleApiError(error: MediaVerificationError) {
        // Undoes what startLocationFetch set up, the loading dialog and the timer, before
        // navigating to the retry error screen built from the error's own resources.
        showLoadingState(false)
        viewModel.stopTimer()
        val data = createRetryErrorInputData(
            drawableResource = error.iconId,
            errorString = getString(error.title),
            errorDescription = getString(error.subtitle),
            primaryCTALabel = getString(error.primaryButtonLabel),
            verificationError = error
        )
        navigation.navigateTo(BaseErrorFragment.createDestination(data))
        // startLocationFetch disabled the button. Re-enabling it lets the user start a new fetch
        // after coming back from the error screen.
        binding.btnPrimaryAction.isEnabled = true
    }

    @VisibleForTesting
    fun handleApiSuccess() {
        showLoadingState(false)
        viewModel.stopTimer()
        navigation.goToNextStep()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When viewModel.runtimeRepo.enabled is already true, the step advances in onCreate,
        // before any view is built.
        if (viewModel.runtimeRepo.enabled) navigation.goToNextStep()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launchWhenStarted pauses collection while the view is below STARTED and cancels it when
        // the view is destroyed. Each branch replaces the click listeners, so the buttons always
        // act for the latest permission state.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.permissionStateFlow.collect { state ->
                when (state) {
                    is LocationViewModel.PermissionState.Initial -> {
                        binding.ivMain.setImageResource(R.drawable.metamap_ic_location_verification_step)
                        binding.tvTitle.text =
                            getString(R.string.metamap_please_allow_location_access)
                        binding.tvSubtitle.text = getString(R.string.metamap_enable_location_desc)
                        val text = getString(R.string.metamap_allow_locaiton_access)
                        binding.btnPrimaryAction.text = text
                        binding.btnPrimaryAction.setOnClickListener {
                            permissionLauncher.launch(locationPermission)
                        }
                    }

                    is LocationViewModel.PermissionState.Granted -> {
                        binding.ivMain.setImageResource(R.drawable.metamap_ic_location_verification_step)
                        // The skip link is shown only when flowData says the step is not
                        // mandatory. The same rule applies in the Deny and NeverAskAgain branches.
                        binding.utvSkip.isVisible = !flowData.isMandatory
                        binding.tvTitle.text = getString(R.string.metamap_thankyou_providing_location)
                        binding.tvSubtitle.text =
                            getString(R.string.metamap_can_proceed_verification)
                        val text = getString(R.string.metamap_label_continue)
                        binding.btnPrimaryAction.text = text
                        binding.btnPrimaryAction.setOnClickListener {
                            startLocationFetch()
                        }
                        binding.utvSkip.setOnClickListener {
                            navigation.goToNextStep()
                        }
                    }

                    is LocationViewModel.PermissionState.Deny -> {
                        // Location updates may still be running from an earlier grant, so they are
                        // stopped once permission is lost.
                        viewModel.locationServiceProvider.stop()
                        binding.ivMain.setImageResource(R.drawable.metamap_ic_location_disabled)
                        binding.utvSkip.isVisible = !flowData.isMandatory
                        binding.btnPrimaryAction.text = getString(R.string.metamap_grant_location_access)
                        binding.tvSubtitle.text =
                            getString(R.string.metamap_location_disabled_desc)
                        binding.btnPrimaryAction.setOnClickListener {
                            permissionLauncher.launch(locationPermission)
                        }
                        binding.utvSkip.setOnClickListener {
                            navigation.goToNextStep()
                        }
                    }

                    is LocationViewModel.PermissionState.NeverAskAgain -> {
                        viewModel.locationServiceProvider.stop()
                        binding.ivMain.setImageResource(R.drawable.metamap_ic_location_disabled)
                        binding.utvSkip.isVisible = !flowData.isMandatory
                        binding.tvTitle.text = getString(R.string.metamap_could_not_access_location)
                        binding.tvSubtitle.text =
                            getString(R.string.metamap_location_disabled_desc_never_ask_again)
                        val btnTxt = getString(R.string.metamap_open_location_settings)
                        binding.btnPrimaryAction.text = btnTxt
                        binding.btnPrimaryAction.setOnClickListener {
                            // The system prompt will no longer appear, so the button opens this
                            // app's details screen. When the user returns, onStart checks the
                            // permission again.
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", requireContext().packageName, null)
                                )
                            )
                        }
                        binding.utvSkip.setOnClickListener {
                            navigation.goToNextStep()
                        }
                    }
                }
            }
        }

        // Reacts to the upload and fetch lifecycle that startLocationFetch, onLocationChange and
        // the view model's timer drive.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { state ->
                when (state) {
                    is LocationViewModel.State.Progress -> {
                        showLoadingState(true)
                    }

                    is LocationViewModel.State.Error -> {
                        handleApiError(state.error.type)
                        // The state is reset to Initial right after navigating, so the held state
                        // no longer carries this error and it is handled only once.
                        viewModel.setState(LocationViewModel.State.Initial)
                    }

                    is LocationViewModel.State.Success -> {
                        handleApiSuccess()
                    }

                    is LocationViewModel.State.FetchLocationTimeOut -> {
                        // Same cleanup as handleApiError, but the timeout screen receives flowData
                        // so it can use the step's settings.
                        showLoadingState(false)
                        viewModel.stopTimer()
                        navigation.navigateTo(
                            LocationFetchTimeOutErrorFragment.newDestination(
                                flowData
                            )
                        )
                        viewModel.setState(LocationViewModel.State.Initial)
                        binding.btnPrimaryAction.isEnabled = true
                    }

                    is LocationViewModel.State.Initial -> {}
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the settings screens. If permission is
        // missing and the user has already acted (state is not Initial), the request is launched
        // again. While the state is Initial, the request waits for the button tap.
        if (!requireContext().hasFineLocationPermission()) {
            if (viewModel.permissionStateFlow.value != LocationViewModel.PermissionState.Initial) {
                permissionLauncher.launch(locationPermission)
            }
        } else {
            // Covers permission granted outside the app, for example in system settings, by moving
            // the screen straight to Granted.
            viewModel.setPermissionState(LocationViewModel.PermissionState.Granted(locationPermission))
        }
    }

    fun startLocationFetch() {
        // Updates are requested before the GPS check, so they are started even when GPS is off. In
        // that case the fetch failure path in onLocationFetchException can show the GPS dialog.
        viewModel.startLocationFetch(
            callback = this,
            accuracyThreshold = flowData.accuracy
        )

        // The loading dialog, the disabled button and the timer apply only when GPS is known to be
        // on. For example, a locationTimeOut of 30 is passed unchanged to MetaMapTimerMetadata. If
        // GPS is off or the manager is null, the button stays enabled for another try.
        if (locationManager?.isGpsProviderEnabled() == true) {
            binding.btnPrimaryAction.isEnabled = false
            showLoadingState(true)
            viewModel.startTimer(MetaMapTimerMetadata(flowData.locationTimeOut))
        }
    }

    /**
     * These three helpers only map a launcher result to the matching PermissionState, and the
     * first collector redraws the screen from it.
     */
    private fun updatePermissionDeny(permission: String) {
        viewModel.setPermissionState(LocationViewModel.PermissionState.Deny(permission))
    }

    private fun updatePermissionGranted(permission: String) {
        viewModel.setPermissionState(LocationViewModel.PermissionState.Granted(permission))
    }

    private fun updateNeverAskAgain(permission: String) {
        viewModel.setPermissionState(LocationViewModel.PermissionState.NeverAskAgain(permission))
    }

    override fun onLocationChange(locationData: MetaMapLocationData) {
        // A reading without an accuracy value is ignored, and updates keep running.
        val accuracyInMeter = locationData.accuracyInMeter ?: return
        // With a threshold of 20, a reading of 35 m is skipped and the next one of 12 m is
        // uploaded. Readings keep arriving until one passes or the timer fires.
        if (accuracyInMeter <= flowData.accuracy) {
            // Updates and the timer stop before the upload so a later fix can't trigger a second
            // upload and no timeout follows it.
            viewModel.locationServiceProvider.stop()
            viewModel.stopTimer()
            viewModel.uploadLocation(locationData, false)
        }
    }

    override fun onLocationFetchException(exception: Exception) {
        // The exception itself is not inspected. A dialog appears only when GPS is off, and
        // nothing happens when locationManager is null.
        locationManager?.run {
            if (!isGpsProviderEnabled()) {
                AlertDialog.Builder(requireContext()).apply {
                    // The dialog cannot be dismissed by back or an outside tap, so the only way
                    // out is the button that opens location settings.
                    setCancelable(false)
                    setMessage(getString(R.string.metamap_location_intelligence_gps_dialog_message))
                    setCancelable(false)
                    setPositiveButton(
                        getString(R.string.metamap_lable_ok)
                    ) { dialog, _ ->
                        dialog.dismiss()
                        // The result comes back to locationSettingsLauncher, which retries the fetch.
                        locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                    show()
                }
            }
        }
    }

    /**
     * Passes the dialog currently held and stores the one returned, so successive show and hide
     * calls act on the same instance.
     */
    fun showLoadingState(show: Boolean) {
        val appearanceManager = appearanceManager
        locationDialog = toggleLocationDialog(locationDialog, show, appearanceManager)
    }
}
