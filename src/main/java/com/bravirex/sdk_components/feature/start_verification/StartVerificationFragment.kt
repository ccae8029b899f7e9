/*
 * Shows the screen that opens a verification flow: it lists the flow's steps, shows an agreement
 * text with a tappable privacy link, and starts the flow when the primary button is pressed.
 * Pressing the button asks LocationViewModel to fetch the device location and send it to the
 * server. The fragment collects that view model's state to drive a loading dialog and then
 * navigate: to the first step on success, to a timeout screen on a location timeout, or to a retry
 * error screen on failure. When the flow contains web steps, the step list is built only after
 * StartVerificationViewModel reports that their translations were received. A flow with no steps
 * goes straight to an invalid-configuration screen.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView

import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentStartVerificationBinding
import com.bravirex.sdk_components.common.models.clean.Language
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.ConsentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.toggleLocationDialog
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.createRetryErrorInputData
import com.bravirex.sdk_components.feature.location.fragment.LocationFetchTimeOutErrorFragment
import com.bravirex.sdk_components.feature.location.viewmodel.LocationViewModel
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout
import com.bravirex.sdk_components.widget.appearance.BodyTextView
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView
import com.bravirex.sdk_components.widget.appearance.TitleTextView
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

import kotlinx.coroutines.launch

/**
 * A fragment that represents the start of the verification process.
 *
 * @see BackgroundConstraintLayout
 * @see MetamapIconButton
 * @see RecyclerView
 * @see SubTitleTextView
 * @see BodyTextView
 * @see TitleTextView
 * @see VerificationStepDescriptionAdapter
 * @see StartVerificationViewModel
 */
internal class StartVerificationFragment : BaseVerificationFragment(
    R.layout.metamap_fragment_start_verification
) {
    override val screenName: String = "verificationStart"

    /**
     * Read once from the fragment arguments, and false when the key is missing; true switches the
     * title, subtitle and button to welcome-back texts and also hides the language chooser in
     * configureToolbar. requireArguments throws if the fragment was created without arguments.
     */
    val reusageStartVerification: Boolean by lazy {
        requireArguments().getBoolean(
            "ARG_REUSAGE_START_VERIFICATION", false
        )
    }

    private val binding by viewBinding(
        MetamapFragmentStartVerificationBinding::bind
    )

    /**
     * Takes the first step whose runtime class is exactly LocationIntelligenceStep, so a subclass
     * would not match; null when the flow has none. Its timeout feeds locationTimeoutSeconds, and
     * its flow data is handed to the timeout screen.
     */
    val locationIntelligenceStep by lazy {
        verificationFlow.verificationSteps
            .firstOrNull { it.javaClass == LocationIntelligenceStep::class.java } as? LocationIntelligenceStep
    }

    /**
     * Built through a factory because the view model needs the translations repository from
     * DependencyProvider; repoModule must already be set, or the !! throws on first access.
     */
    private val startVerificationViewModel by viewModels<StartVerificationViewModel> {
        viewModelFactory {
            initializer {
                StartVerificationViewModel(
                    translationsRepo = DependencyProvider.repoModule!!.translationsRepo.value,
                )
            }
        }
    }

    /**
     * Needs both appModule and repoModule set before first access, for the same reason as the view
     * model above.
     */
    val locationViewModel by viewModels<LocationViewModel> {
        viewModelFactory {
            initializer {
                LocationViewModel(
                    locationUploadRepository = DependencyProvider.repoModule!!.locationUploadRepository.value,
                    dispatcher = DependencyProvider.appModule!!.defaultDispatchers,
                    locationRuntimeRepo = DependencyProvider.repoModule!!.locationUpdateRuntimeRepo.value,
                    locationService = DependencyProvider.appModule!!.locationProvider
                )
            }
        }
    }

    /**
     * Holds whatever toggleLocationDialog returned, so the next show or hide call is given the
     * same dialog instance.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Set in onViewCreated and passed to getLocationAndSendToServer on every button press.
     */
    var locationTimeoutSeconds = 0

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (reusageStartVerification) {
            with(binding) {
                tvTitle.setText(
                    R.string.metamap_label_welcome_back
                )
                tvSubTitle.setText(
                    R.string.metamap_label_completed_verification_welcome_back
                )
                btnActionPrimary.setText(
                    R.string.metamap_label_continue,
                )
            }
        }

        // Falls back to 100 when there is no location intelligence step or it has no timeout set.
        locationTimeoutSeconds = locationIntelligenceStep
            ?.locationIntelligenceFlowData
            ?.locationTimeOut
            ?: 100

        // Returning here skips the agreement text, button, back handling and location state
        // collection, since the fragment is navigating away.
        if (verificationFlow.verificationSteps.isEmpty()) {
            navigation.navigateTo(
                destination = AttemptsExhaustedFragment.createDestination(
                    type = AttemptsExhaustedFragment.Error.INVALID_CONFIGURATION
                )
            )

            return
        } else {
            if (verificationFlow.verificationSteps.any { it is WebVerificationStep }) {
                // Requests the web step translations with the English language id; the step list
                // is not built after this launch but when the state below reports Received.
                viewLifecycleOwner.lifecycleScope.launch {
                    startVerificationViewModel.fillWebContainerStepsTranslations(verificationFlow, Language.ENGLISH.id)
                }

                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    // Every Received emission rebuilds the adapter, so the list shows the
                    // translated web step texts.
                    startVerificationViewModel.state.collect { state ->
                        if (state is StartVerificationViewModel.TranslationState.Received) {
                            setupVerificationSteps()
                        }
                    }
                }
            } else {
                setupVerificationSteps()
            }
        }

        val privacyLink: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            DependencyProvider.toolsModule!!.prefetchDataHolder.sdkConfig?.privacyPolicyUri
                                ?: "https://company.example/privacypolicy"
                        )
                    )
                )
            }
        }

        val privacyString = getString(R.string.metamap_label_agreement)
        val linkPattern: String =
            getString(R.string.metamap_label_user_terms_and_privacy_notice)
        // indexOf gives -1 when the link text does not occur in the agreement string.
        val startIndexOfLink: Int = privacyString.indexOf(linkPattern)

        val linkText: SpannableString =
            SpannableString(privacyString)

        // span only the link text; if it isn't found after the start, span the whole string
        val indexRange =
            if (startIndexOfLink > 0)
                // Example: a pattern found at index 11 with length 5 gives 11..16, and setSpan
                // treats the end as exclusive, so characters 11 through 15 carry the link and bold
                // style.
                startIndexOfLink..startIndexOfLink + (linkPattern.length)
            else
                0..linkText.length

        linkText.setSpan(
            privacyLink,
            indexRange.first,
            indexRange.last,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        linkText.setSpan(
            StyleSpan(Typeface.BOLD),
            indexRange.first,
            indexRange.last,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        with(binding.tvTermAndCondition) {
            setLinkTextColor(appearanceManager.getAppearanceData().colorAccent)
            // A transparent highlight hides the tap highlight on the link; LinkMovementMethod is
            // what lets the ClickableSpan receive taps.
            setHighlightColor(Color.TRANSPARENT)
            movementMethod = LinkMovementMethod.getInstance()
            setText(linkText, TextView.BufferType.SPANNABLE)
        }

        // Only starts the location request with upload to the server enabled; navigation happens
        // in the state collector below once a result arrives.
        binding.btnActionPrimary.setOnClickListener {
            locationViewModel.getLocationAndSendToServer(
                flow = verificationFlow,
                locationTimeoutSeconds = locationTimeoutSeconds,
                triggerServer = true
            )
        }

        // Bound to viewLifecycleOwner so it goes away with the view; back cancels the whole
        // verification instead of leaving this screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigation.cancelVerification()
                }
            }
        )

        // Collected on the view model's main dispatcher because every branch touches views or
        // navigation.
        viewLifecycleOwner.lifecycleScope.launch(locationViewModel.dispatcherProvider.mainDispatcher()) {
            locationViewModel.stateFlow.collect { state ->
                when (state) {
                    is LocationViewModel.State.Progress -> showLoadingState(true)
                    is LocationViewModel.State.FetchLocationTimeOut -> {
                        showLoadingState(false)
                        navigateToNextLogicalStep()
                    }

                    is LocationViewModel.State.Success -> {
                        showLoadingState(false)
                        handleApiSuccess()
                    }

                    is LocationViewModel.State.Error -> {
                        showLoadingState(false)
                        handleApiError(state.error.type)
                        // Resetting to Initial means the stored state no longer holds the Error,
                        // so it is not handled again and the error screen is not reopened.
                        locationViewModel.setState(state = LocationViewModel.State.Initial)
                    }

                    else -> Unit
                }
            }
        }
    }

    @VisibleForTesting
    fun handleApiError(locationUploadState: MediaVerificationError) {
        // Fills the retry error input from the error's icon, title, subtitle and button label
        // resources, then opens the shared error screen with it.
        val errorFragmentInputData = createRetryErrorInputData(
            drawableResource = locationUploadState.iconId,
            errorString = getString(locationUploadState.title),
            errorDescription = getString(locationUploadState.subtitle),
            primaryCTALabel = getString(locationUploadState.primaryButtonLabel),
            verificationError = locationUploadState
        )
        navigation.navigateTo(BaseErrorFragment.createDestination(errorFragmentInputData))
    }

    @VisibleForTesting
    fun handleApiSuccess() {
        // The location upload succeeded, so the flow begins with its first step.
        navigation.startFirstStep()
    }

    @VisibleForTesting
    fun navigateToNextLogicalStep() {
        // Reached on a location fetch timeout and needs locationIntelligenceStep to be non-null,
        // because the !! throws otherwise.
        navigation.navigateTo(
            LocationFetchTimeOutErrorFragment.newDestination(
                FDLocationIntelligenceIntelligence = locationIntelligenceStep!!.locationIntelligenceFlowData
            )
        )
    }

    fun setupVerificationSteps() {
        // Called directly or on each translation result, and replaces any adapter already set on
        // the list.
        binding.rvVerificationStep.adapter = VerificationStepDescriptionAdapter(
            verificationFlow,
            appearanceManager,
            listOf(ConsentVerificationStep::class.java)
        )
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        verificationFlow.logoUrl?.let { toolbar.setLogo(it) }

        // Both !! need the prefetched data to be loaded before the toolbar is configured.
        val prefsData =
            DependencyProvider.toolsModule!!.prefetchDataHolder.prefetchedData!!

        // show the language menu only if the language isn't fixed and this isn't a reused start screen
        toolbar.setChooseLanguageVisible(
            prefsData.config?.fixedLanguage == null && !reusageStartVerification
        )

        // No back arrow is shown; the system back press is handled by the dispatcher callback,
        // which cancels the flow.
        toolbar.setBackImageVisible(false)
    }

    @VisibleForTesting
    fun showLoadingState(show: Boolean) {
        loadingDialog =
            toggleLocationDialog(loadingDialog, show, appearanceManager)
    }

    companion object
}
