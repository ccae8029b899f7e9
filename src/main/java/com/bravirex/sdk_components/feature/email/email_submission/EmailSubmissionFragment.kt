/*
 * Collects an email address, checks it on the device and submits it through EmailSubmissionVm,
 * then moves on to EmailVerificationFragment. Input from the primary button, the keyboard GO
 * action and the skip button moves the view model's state forward. A collector on stateFlow turns
 * each state into view changes or navigation. The activity-scoped EmailSharedVm keeps the last
 * email, the resend timestamp and the resend-limit flag, which decide whether a new request is
 * sent or the user goes straight to verification with the stored email.
 */
package com.bravirex.sdk_components.feature.email.email_submission

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentEmailSubmissionBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.email.EmailDenied
import com.bravirex.sdk_components.analytics.events.email.EmailObtained
import com.bravirex.sdk_components.analytics.events.email.EmailVerificationEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Started
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.mappers.toErrorScreenInputData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature.email.EmailSharedVm
import com.bravirex.sdk_components.feature.email.email_validation.EmailVerificationFragment
import kotlinx.coroutines.launch

internal class EmailSubmissionFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_email_submission) {

    /**
     * Bound from requireView(), so it is only usable while the view exists; the listeners and the
     * state collector below are the only readers.
     */
    val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentEmailSubmissionBinding.bind(fragment.requireView())
    }

    /**
     * The factory unwraps DependencyProvider modules with !!, so those modules must be set up
     * before this view model is first accessed, or it throws NullPointerException.
     */
    private val emailSubmissionVm by viewModels<EmailSubmissionVm> {
        viewModelFactory {
            initializer {
                val emailRepository =
                    DependencyProvider.repoModule!!.defaultEmailVerificationRepository.value
                val dataHolder = DependencyProvider.toolsModule!!.prefetchDataHolder
                val dispatchers = DependencyProvider.appModule!!.defaultDispatchers
                EmailSubmissionVm(emailRepository, dataHolder, dispatchers)
            }
        }
    }

    /**
     * Scoped to the activity so it is shared with the verification screen; the SavedStateHandle is
     * seeded from these arguments only when the activity has no instance yet.
     */
    private val sharedViewModel by activityViewModels<EmailSharedVm> {
        viewModelFactory {
            initializer {
                val savedStateHandle = SavedStateHandle.createHandle(null, requireArguments())
                EmailSharedVm(savedStateHandle)
            }
        }
    }

    /**
     * Read lazily from the arguments; a missing key gives the Bundle default, false or 0.
     */
    private val isOptional by lazy {
        requireArguments().getBoolean("ARG_IS_OPTIONAL")
    }

    private val attemptLimit by lazy {
        requireArguments().getInt("ARG_ATTEMPT_LIMIT")
    }

    private val coolDown by lazy {
        requireArguments().getInt("ARG_COOL_DOWN")
    }

    override val screenName: String
        get() = "emailInput"

    /**
     * The state is reset to Initial before navigating because a StateFlow gives its latest value
     * to each new collector, so a Success left in place would navigate again when this view is
     * recreated.
     */
    private fun onEmailSubmitted(email: String) {
        sharedViewModel.savedState["ARG_LAST_EMAIL"] = email
        sharedViewModel.resendCode()
        emailSubmissionVm.setState(EmailSubmissionVm.State.Initial)
        navigation.navigateTo(
            EmailVerificationFragment.createDestination(
                attemptLimit,
                coolDown,
                email
            )
        )
    }

    private fun setUpPrimaryBtnClickListener() {
        // Null when no email has been stored in the shared state yet.
        val lastEmail = sharedViewModel.savedState.get<String>("ARG_LAST_EMAIL")
        val isResendLimitReached = sharedViewModel.isResendLimitReached
        // With the resend limit reached no request is sent; the user goes back to verification
        // with the stored email, and the !! below throws if none was ever saved.
        if (isResendLimitReached) {
            dispatchEvent(
                EmailVerificationEvent(EmailObtained())
            )
            dispatchEvent(
                UserActionEvent(
                    uploadState = Clicked(),
                    currentScreen = screenName,
                    uiElement = "sendButton"
                )
            )
            navigation.navigateTo(
                EmailVerificationFragment.createDestination(
                    attemptLimit,
                    coolDown,
                    lastEmail!!
                )
            )
        } else {
            // Both values are epoch milliseconds; with no ARG_LAST_RESEND the default 0 lets any
            // current time pass, and a stored value 30000 ms ahead of now sends clicks in the next
            // 30 s to the locked branch.
            val curTime = System.currentTimeMillis()
            val resendTime = sharedViewModel.savedState.get<Long>("ARG_LAST_RESEND") ?: 0L
            if (curTime > resendTime) {
                // normal resend case
                with(emailSubmissionVm) {
                    val email = binding.etEmail.text.toString()
                    // Both checks use the raw text, not trimmed, while the locked branch below
                    // trims before comparing.
                    if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        // InProgress is set before launching so the collector shows loading and
                        // the GO-action guard blocks a second submit; the request runs on the IO
                        // dispatcher in viewModelScope, so it is not tied to the view.
                        setState(EmailSubmissionVm.State.InProgress)
                        viewModelScope.launch(dispatchers.ioDispatcher()) {
                            submitEmail(email)
                        }
                    } else {
                        dispatchEvent(
                            EmailVerificationEvent(EmailDenied())
                        )
                        // The collector turns this state into the invalid-email message.
                        setState(EmailSubmissionVm.State.InvalidEmail)
                    }
                }
            } else {
                // resend locked case
                if (!lastEmail.isNullOrEmpty() && lastEmail == binding.etEmail.text.toString()
                        .trim()
                ) {
                    // Input is same as before, go to VerificationFragment
                    navigation.navigateTo(
                        EmailVerificationFragment.createDestination(
                            attemptLimit,
                            coolDown,
                            lastEmail
                        )
                    )
                } else {
                    // Input is different as before, show error for resend limit
                    binding.tvError.visibility = View.VISIBLE
                    // Locked and the address differs from the last one, so no request is made and
                    // the user stays here with the message.
                    binding.tvError.setText(R.string.metamap_email_error_resend_locked)
                }
            }
        }
    }

    /**
     * The skip button is INVISIBLE when optional so it keeps its layout space, and GONE otherwise;
     * the input is disabled until the state changes.
     */
    private fun showLoadingState() {
        binding.tvError.visibility = View.INVISIBLE
        binding.pbProgress.visibility = View.VISIBLE
        binding.utvSkip.visibility = if (isOptional) View.INVISIBLE else View.GONE
        binding.tvActionPrimary.visibility = View.INVISIBLE
        binding.etEmail.isEnabled = false
    }

    /**
     * Invalid-email and too-many-resends stay on this screen with an inline message, INPUT_LOCKED
     * skips to the next step, and every other error resets to Initial first so the error screen is
     * not shown again when this view is recreated.
     */
    private fun showRequestFailureState(e: MediaVerificationError) {
        when (e) {
            MediaVerificationError.INVALID_EMAIL -> {
                showError(getString((e.subtitle)))
            }
            MediaVerificationError.INPUT_LOCKED -> {
                navigation.goToNextStep()
            }
            MediaVerificationError.EMAIL_TOO_MANY_RESENDS -> {
                showError(getString((e.subtitle)))
            }
            else -> {
                emailSubmissionVm.setState(EmailSubmissionVm.State.Initial)
                val data = e.toErrorScreenInputData(requireContext())
                navigation.navigateTo(
                    BaseErrorFragment.createDestination(data)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null bundle means the view is being restored, so the started event is only sent
        // once per fresh screen.
        if (savedInstanceState == null) {
            dispatchEvent(
                EmailVerificationEvent(
                    Started()
                )
            )
        }
        // Skipping goes through the same InProgress loading state; navigation happens only when
        // the collector receives SkipSuccess.
        binding.utvSkip.setDebouncedClickListener {
            emailSubmissionVm.apply {
                setState(EmailSubmissionVm.State.InProgress)
                viewModelScope.launch(dispatchers.ioDispatcher()) {
                    skip()
                }
            }
            dispatchEvent(
                UserActionEvent(
                    uploadState = Clicked(),
                    currentScreen = screenName,
                    uiElement = "skipButton"
                )
            )
        }
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Any edit clears the error and returns to Initial; resetState is also called directly
            // when the state is already Initial, since setting the same state again may not reach
            // the collector.
            override fun afterTextChanged(editable: Editable?) {
                if (emailSubmissionVm.stateFlow.value is EmailSubmissionVm.State.Initial) {
                    resetState()
                }
                binding.etEmail.error = false
                emailSubmissionVm.setState(EmailSubmissionVm.State.Initial)
            }
        })
        // This path applies the same checks as the primary button, and only when no submission
        // is already in progress.
        binding.etEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                emailSubmissionVm.apply {
                    // Ignores GO while a request is running, so the keyboard cannot start a second
                    // submission.
                    if (stateFlow.value !is EmailSubmissionVm.State.InProgress) {
                        binding.etEmail.clearFocus()
                        setUpPrimaryBtnClickListener()
                    }
                }
                // Returning true consumes the GO action so the keyboard does not handle it
                // further.
                true
            } else {
                false
            }
        }
        binding.tvActionPrimary.setDebouncedClickListener {
            setUpPrimaryBtnClickListener()
        }

        // Collection is paused while the view lifecycle is below STARTED, so navigation and view
        // updates only happen on a started screen.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            emailSubmissionVm.stateFlow
                .collect { state ->
                    when (state) {
                        EmailSubmissionVm.State.Initial -> {
                            resetState()
                        }
                        EmailSubmissionVm.State.InvalidEmail -> {
                            showError(
                                getString((MediaVerificationError.INVALID_EMAIL.subtitle))
                            )
                        }
                        is EmailSubmissionVm.State.InProgress -> showLoadingState()
                        is EmailSubmissionVm.State.Error -> {
                            // Only the error's type is passed on; showRequestFailureState chooses
                            // inline message, next step or error screen from it.
                            showRequestFailureState(state.error.type)
                        }
                        is EmailSubmissionVm.State.Success -> {
                            onEmailSubmitted(state.email)
                        }
                        is EmailSubmissionVm.State.SkipSuccess -> {
                            navigation.goToNextStep()
                        }
                        else -> {
                        }
                    }
                }
        }
    }

    /**
     * resetState runs first to restore the buttons, then the given message replaces any
     * resend-limit text it may have set.
     */
    private fun showError(msg: String) {
        resetState()
        binding.etEmail.error = true
        binding.tvError.text = msg
        binding.tvError.visibility = View.VISIBLE
    }

    /**
     * Once the resend limit is reached the input stays disabled with the too-many-resends message,
     * so the primary button's limit branch is the only way forward.
     */
    private fun resetState() {
        binding.pbProgress.visibility = View.INVISIBLE
        binding.utvSkip.visibility = if (isOptional) View.VISIBLE else View.GONE
        binding.tvActionPrimary.visibility = View.VISIBLE
        if (sharedViewModel.isResendLimitReached) {
            binding.tvError.text =
                getString(MediaVerificationError.EMAIL_TOO_MANY_RESENDS.subtitle)
            binding.tvError.visibility = View.VISIBLE
            binding.etEmail.isEnabled = false
        } else {
            binding.tvError.visibility = View.INVISIBLE
            binding.etEmail.isEnabled = true
        }
    }

    companion object

}
