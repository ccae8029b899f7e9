/*
 * Runs the email code-entry screen: it shows the address with most of its local part masked, sends
 * a completed passcode for checking, and drives the whole UI from the fragment view model's state
 * flow. Wrong-code counts and resend bookkeeping live in the activity-scoped EmailSharedVm, so
 * they survive this fragment being recreated. After attemptLimit wrong codes, or when the server
 * reports too many attempts, input is locked. The user may then resend a code, or is sent to the
 * attempts-exhausted screen when resends are used up. updateResendUi switches between the resend
 * button, a cooldown timer and end-of-resends messages.
 */
package com.bravirex.sdk_components.feature.email.email_validation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentEmailVerificationBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.email.EmailCodeFailed
import com.bravirex.sdk_components.analytics.events.email.EmailCodeObtained
import com.bravirex.sdk_components.analytics.events.email.EmailResent
import com.bravirex.sdk_components.analytics.events.email.EmailVerificationEvent
import com.bravirex.sdk_components.common.mappers.toErrorScreenInputData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature.email.EmailSharedVm
import com.bravirex.sdk_components.widget.PassCodeView
import com.bravirex.sdk_components.widget.clearPassCodeView

/**
 * Verification step whose layout is bound through FragmentViewBindingProperty and whose analytics
 * name comes from screenName.
 */
internal class EmailVerificationFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_email_verification) {

    companion object {
        const val ARG_EMAIL = "ARG_EMAIL"
        const val ARG_COOL_DOWN = "ARG_COOL_DOWN"

        /**
         * The attempt limit is stored under a literal key that the attemptLimit property reads
         * back with a default of 3.
         */
        fun createDestination(
            attemptLimit: Int,
            coolDown: Int,
            email: String
        ): MetamapDestination =
            MetamapDestination(
                R.id.toEmailVerification,
                bundleOf(
                    ARG_EMAIL to email,
                    "ARG_ATTEMPT_LIMIT" to attemptLimit,
                    ARG_COOL_DOWN to coolDown
                )
            )
    }

    /**
     * Throws if the fragment was opened without ARG_EMAIL, so this screen must be reached through
     * createDestination or an equivalent bundle.
     */
    private val email: String by lazy {
        requireArguments().getString(ARG_EMAIL)!!
    }
    private val attemptLimit: Int by lazy {
        requireArguments().getInt("ARG_ATTEMPT_LIMIT", 3)
    }
    /**
     * True while the collector handles the state value that already existed before collection
     * started, such as after the view is recreated. This keeps a replayed wrong-code error from
     * being counted twice.
     */
    private var isReplayedState = false
    private val binding: MetamapFragmentEmailVerificationBinding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentEmailVerificationBinding.bind(fragment.requireView())
    }
    /**
     * Scoped to this fragment. The dependency modules must be initialised before first access, or
     * the !! calls throw.
     */
    private val viewModel: EmailVerificationVm by viewModels {
        viewModelFactory {
            initializer {
                EmailVerificationVm(
                    DependencyProvider.repoModule!!.defaultEmailVerificationRepository.value,
                    DependencyProvider.toolsModule!!.prefetchDataHolder
                )
            }
        }
    }
    /**
     * Shared across the activity. The factory and these arguments are used only when no instance
     * exists yet, so a later fragment reuses the first one's saved state.
     */
    private val sharedViewModel: EmailSharedVm by activityViewModels {
        viewModelFactory {
            initializer {
                EmailSharedVm(SavedStateHandle.createHandle(null, requireArguments()))
            }
        }
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every edit goes to onPassCodeChanged, which clears any shown error and submits once the
        // code is complete.
        binding.pcvPassCode.onChangeListener = object : PassCodeView.OnChangeListener {
            override fun onEnteredCodeChanged(enteredCode: String, isCompleted: Boolean) {
                onPassCodeChanged(enteredCode, isCompleted)
            }
        }
        binding.pcvPassCode.showError = false

        // Masks the local part of the address, keeping its first character
        val formattedEmail = run {
            val sb = StringBuilder()
            email.forEachIndexed { index: Int, c: Char ->
                if (index < 1 || index >= email.indexOf('@')) {
                    sb.append(c)
                } else {
                    sb.append("\u25CF")
                }
            }
            sb.toString()
        }
        binding.tvSubtitle.text = String.format(
            "%s \n %s",
            getString(R.string.metamap_subtitle_prefix_email_verification),
            formattedEmail
        )

        // Captures the current value so the first collected emission can be recognised as a replay
        // by identity. Clearing it afterwards makes every later emission count as new.
        var restoredState: Any? = viewModel.state.value
        // Collection runs only while the view lifecycle is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { value ->
                isReplayedState = value === restoredState
                restoredState = null
                when (value) {
                    is EmailVerificationVm.State.Initial -> resetState()
                    is EmailVerificationVm.State.EmailVerificationInProgress -> onVerificationProgress()
                    is EmailVerificationVm.State.EmailVerificationError -> onVerificationError(value.error.type)
                    is EmailVerificationVm.State.EmailVerificationSuccess -> onVerificationSuccess()

                    is EmailVerificationVm.State.CodeResendInProgress -> onCodeResendProgress()
                    is EmailVerificationVm.State.CodeResendError -> onCodeResendError(value.error.type)
                    is EmailVerificationVm.State.CodeResendSuccess -> onCodeResendSuccess()
                }
            }
        }
    }

    private fun onCodeResendError(error: MediaVerificationError) {
        // Setting Initial first makes the collector run resetState, re-enabling input behind the
        // toast or error screen.
        viewModel.state.value = EmailVerificationVm.State.Initial
        if (error == MediaVerificationError.OTHER) {
            Toast.makeText(
                requireContext(),
                getString(R.string.metamap_label_something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            navigation.navigateTo(
                BaseErrorFragment.createDestination(error.toErrorScreenInputData(requireContext()))
            )
        }
    }

    private fun onCodeResendProgress() {
        // Clears the typed code so an old entry cannot be submitted against the new code.
        binding.pcvPassCode.enteredCode = ""
        binding.pcvPassCode.isEnabled = false
        binding.pcvPassCode.isClickable = false
        clearPassCodeView(binding.pcvPassCode)
        binding.pcvPassCode.showError = false
        binding.tvError.isInvisible = true
        binding.pbProgress.isInvisible = false
        binding.btnActionPrimary.isInvisible = true
    }

    private fun onCodeResendSuccess() {
        // Reports the resend to the shared model, then returns to Initial so resetState re-enables
        // entry and redraws the resend controls.
        sharedViewModel.resendCode()
        viewModel.state.value = EmailVerificationVm.State.Initial
    }

    private fun onVerificationError(error: MediaVerificationError) {
        when (error) {
            MediaVerificationError.EMAIL_TOO_MANY_RESENDS -> {
                // Stores a fixed count in the shared saved state under ARG_RESEND_COUNT before the
                // error is shown.
                sharedViewModel.savedState["ARG_RESEND_COUNT"] = 5
                showError(error)
            }

            MediaVerificationError.EMAIL_WRONG_CONFIRMATION_CODE -> {
                // A replayed error was already counted when it first arrived.
                if (!isReplayedState) {
                    sharedViewModel.codeAttemptCount += 1
                }
                // attemptLimit wrong codes is the lock threshold here. It is shared with
                // resetState, the remaining-attempts count and the server-limit branch.
                if (sharedViewModel.codeAttemptCount == attemptLimit) {
                    // With no resends left, a locked screen would be a dead end, so the flow
                    // leaves for the exhausted screen instead.
                    if (sharedViewModel.isResendLimitReached) {
                        navigation.navigateTo(
                            AttemptsExhaustedFragment.createDestination(
                                AttemptsExhaustedFragment.Error.EMAIL_VERIFICATION_ATTEMPTS_EXHAUSTED
                            )
                        )
                    } else {
                        lockAfterTooManyAttempts()
                    }
                } else {
                    binding.pcvPassCode.isEnabled = true
                    binding.pcvPassCode.isClickable = true
                    // After a wrong code, tapping the field returns to Initial to clear it.
                    // onPassCodeChanged removes this listener as soon as typing starts.
                    binding.pcvPassCode.setOnClickListener {
                        viewModel.state.value = EmailVerificationVm.State.Initial
                    }

                    var text: String? = null
                    if (sharedViewModel.codeAttemptCount > 1) {
                        // Example with a limit of three: after the second wrong code the count is
                        // 2 and one attempt remains. After the first wrong code the text stays
                        // null, so the error's own subtitle is shown.
                        val remaining = attemptLimit - sharedViewModel.codeAttemptCount
                        text = getString(R.string.metamap_label_attempt_left).format(remaining)
                    }

                    showError(
                        MediaVerificationError.EMAIL_WRONG_CONFIRMATION_CODE,
                        subtitle = text
                    )
                }
            }

            MediaVerificationError.EMAIL_CONFIRMATION_CODE_TOO_MANY_ATTEMPTS -> {
                // The server's verdict overrides the local count. Setting it to the limit keeps
                // resetState locking on later Initial states.
                sharedViewModel.codeAttemptCount = attemptLimit
                if (sharedViewModel.isResendLimitReached) {
                    navigation.navigateTo(
                        AttemptsExhaustedFragment.createDestination(
                            AttemptsExhaustedFragment.Error.EMAIL_VERIFICATION_ATTEMPTS_EXHAUSTED
                        )
                    )
                } else {
                    lockAfterTooManyAttempts()
                }
            }

            else -> {
                // Resets before navigating, so returning to this screen shows a usable form.
                viewModel.state.value = EmailVerificationVm.State.Initial
                navigation.navigateTo(
                    BaseErrorFragment.createDestination(error.toErrorScreenInputData(requireContext()))
                )
            }
        }
    }

    private fun onVerificationProgress() {
        // Unlike resend progress, the entered digits are left in place while the code is checked.
        binding.pcvPassCode.isEnabled = false
        binding.pcvPassCode.isClickable = false
        binding.pcvPassCode.showError = false
        binding.tvError.isInvisible = true
        binding.pbProgress.isInvisible = false
        binding.btnActionPrimary.isInvisible = true
    }

    private fun onVerificationSuccess() {
        navigation.goToNextStep()
    }

    private fun onPassCodeChanged(enteredCode: String, isCompleted: Boolean) {
        binding.tvError.isInvisible = true
        binding.pcvPassCode.showError = false
        // Drops the tap-to-reset listener set after a wrong code, so tapping mid-entry does not
        // wipe the digits.
        binding.pcvPassCode.setOnClickListener(null)
        if (isCompleted) {
            // The field is cleared and the code is sent at once. The dispatched event only records
            // that a full code was obtained, not whether it was correct.
            clearPassCodeView(binding.pcvPassCode)
            viewModel.verifyEmail(email, enteredCode)
            dispatchEvent(EmailVerificationEvent(EmailCodeObtained()))
        }
    }

    private fun showError(error: MediaVerificationError, subtitle: String? = null) {
        binding.pcvPassCode.showError = true
        binding.tvError.setTextColor(
            ResourcesCompat.getColor(resources, R.color.metamap_color_red, null)
        )
        binding.tvError.isInvisible = false
        // An explicit subtitle, such as the remaining-attempts text, wins over the error's own
        // string resource.
        binding.tvError.text = subtitle ?: getString(error.subtitle)
        binding.pbProgress.isInvisible = true
        // The error layout also decides whether resending is offered, so the resend controls are
        // refreshed each time.
        updateResendUi()
    }

    /**
     * An Initial state reached at the limit keeps the screen locked instead of re-enabling entry.
     */
    fun resetState() {
        if (sharedViewModel.codeAttemptCount == attemptLimit) {
            lockAfterTooManyAttempts()
        } else {
            binding.pcvPassCode.enteredCode = ""
            binding.pcvPassCode.setOnClickListener(null)
            binding.pcvPassCode.isEnabled = true
            binding.pcvPassCode.isClickable = true
            binding.pcvPassCode.showError = false
            binding.tvError.isInvisible = true
            binding.pbProgress.isInvisible = true
            updateResendUi()
        }
    }

    private fun updateResendUi() {
        // The timer is hidden first and shown again only on the cooldown branch, so it never
        // lingers from an earlier call.
        binding.tvResendTimer.isInvisible = true
        val noResendsRemaining = sharedViewModel.isResendLimitReached
        if (noResendsRemaining) {
            binding.btnActionPrimary.isInvisible = true
            // Writes only when no error text is on screen, so a message from showError is not
            // overwritten.
            if (!binding.tvError.isVisible) {
                binding.tvError.isInvisible = false
                // The shared flag makes the green success note appear once. Every later call shows
                // the red too-many-resends text instead.
                if (sharedViewModel.savedState.get<Boolean>("ARG_OTP_SUCCESS_SHOWN") == true) {
                    binding.tvError.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.metamap_color_red, null)
                    )
                    binding.tvError.text =
                        getString(R.string.metamap_error_description_too_many_resends)
                } else {
                    sharedViewModel.savedState["ARG_OTP_SUCCESS_SHOWN"] = true
                    binding.tvError.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.metamap_green_text, null)
                    )
                    binding.tvError.text = getString(R.string.metamap_label_otp_success)
                }
            }
        } else {
            val currentTime = System.currentTimeMillis()
            // The stored time marks when resending becomes allowed. If it is missing, 0 is used
            // and the button is offered at once. Example: a stored value 30 s ahead of now takes
            // the timer branch.
            val lastResendTime = sharedViewModel.savedState.get<Long>("ARG_LAST_RESEND") ?: 0L
            if (currentTime > lastResendTime) {
                // Keeps the button hidden while a request is still shown as in progress.
                if (!binding.pbProgress.isVisible) {
                    binding.btnActionPrimary.isInvisible = false
                }
                binding.btnActionPrimary.setDebouncedClickListener {
                    dispatchEvent(EmailVerificationEvent(EmailResent()))
                    val currentEmail = email
                    // The resend's outcome comes back through the CodeResend states handled by the
                    // collector.
                    viewModel.resendCode(currentEmail)
                }
            } else {
                binding.btnActionPrimary.isInvisible = true
                binding.tvResendTimer.isInvisible = false
                // trackCoolDown gets the stored time, a callback that writes each text into the
                // timer label, and a callback for the end.
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    trackCoolDown(
                        sharedViewModel.savedState.get<Long>("ARG_LAST_RESEND") ?: 0L,
                        { text ->
                            binding.tvResendTimer.text = String.format(
                                getString(R.string.metamap_label_sms_check_resend_android),
                                text
                            )
                        },
                        {
                            // Refreshes only if the timer is still on screen, so a state that has
                            // since hidden it is not overwritten.
                            if (binding.tvResendTimer.isVisible) {
                                updateResendUi()
                            }
                        }
                    )
                }
            }
        }
    }

    private fun lockAfterTooManyAttempts() {
        binding.pcvPassCode.isEnabled = false
        binding.pcvPassCode.isClickable = false
        // Disables entry before showing the error. showError then updates the resend controls,
        // which may offer a resend to leave this state.
        showError(MediaVerificationError.EMAIL_CONFIRMATION_CODE_TOO_MANY_ATTEMPTS)
        // Every caller reaches this point only with the count at the limit, which the event
        // reports.
        dispatchEvent(EmailVerificationEvent(EmailCodeFailed(sharedViewModel.codeAttemptCount)))
    }

    /**
     * Analytics name for this screen, as used by BaseVerificationFragment.
     */
    override val screenName: String = "EmailVerification"
}
