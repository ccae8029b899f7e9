/*
 * Drives a phone-number entry screen: typed digits and cursor position go to an activity-scoped
 * PhoneInputVM, and the field, country code and validity are redrawn from the PhoneInput states it
 * publishes, while other states go to a separate observer. The send button opens the SMS code
 * screen, shows a resend-locked error or asks the VM to submit, depending on the repo's repeat
 * count and whether a countdown is showing. VM state is saved with the fragment's state and
 * restored when the view is created. Only when nothing is restored and the VM has no state yet
 * does a starting country get picked, preferring one from earlier verification inputs over the
 * repo default.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentPhoneInputBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.phone.PhoneVerificationEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Skipped
import com.bravirex.sdk_components.analytics.events.uploadState.Started
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM.State.None
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM.State.PhoneInput
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM.State.SmsSent
import com.bravirex.sdk_components.widget.hideKeyboard

internal class PhoneInputFragment : BaseVerificationFragment(R.layout.metamap_fragment_phone_input) {

    override val screenName: String = "phoneInput"

    val binding by viewBinding(MetamapFragmentPhoneInputBinding::bind)
    /**
     * Scoped to the activity, so the same instance is shared by fragments of that activity and
     * outlives this fragment's view; the factory dereferences repoModule and toolsModule with !!,
     * so both must be set before first access.
     */
    val viewModel: PhoneInputVM by activityViewModels {
        viewModelFactory {
            initializer {
                PhoneInputVM(
                    DependencyProvider.repoModule!!.phoneVerificationRepo.value,
                    DependencyProvider.toolsModule!!.prefetchDataHolder,
                    createSavedStateHandle(),
                )
            }
        }
    }
    private val phoneStateObserver by lazy { StateObserver.Phone(this) }
    private val countriesRepo by lazy { DependencyProvider.toolsModule!!.countriesRepo }

    /**
     * requireArguments throws if the fragment was created without an arguments bundle; a missing
     * key reads as false, which hides the skip button.
     */
    private val isOptional by lazy { requireArguments().getBoolean(ARG_OPTIONAL) }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Asks the VM to persist its state whenever the fragment's state is saved, pairing with
        // restoreSavedState at the end of onViewCreated.
        viewModel.saveState()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Started is sent only on a fresh creation, so recreating the view from saved state does
        // not log it twice.
        if (savedInstanceState == null) {
            dispatchEvent(PhoneVerificationEvent(Started()))
        }
        with(binding) {
            btnActionPrimary.setDebouncedClickListener {
                dispatchEvent(UserActionEvent(Clicked(), screenName, "sendButton"))
                val state = viewModel.stateLiveData.value
                if (state is PhoneInput) {
                    // From three repeats on the button never submits again and only opens the code
                    // screen, e.g. repeatCount 3 goes straight to navigation.
                    if (viewModel.phoneVerificationRepo.repeatCount >= 3) {
                        navigateToEnterOtpScreen(state.selectedCountry, state.phoneDigits)
                    } else if (isTimerRunning()) {
                        // While the resend timer runs, only the number the code was sent to may go on
                        val isSentNumber = when (val currentState = viewModel.stateLiveData.value) {
                            is PhoneInput -> viewModel.sentPhoneNumber ==
                                "${currentState.selectedCountry.priority}" + currentState.phoneDigits.filter { it.isDigit() }
                            is SmsSent -> viewModel.sentPhoneNumber ==
                                "${currentState.selectedCountry.priority}" + currentState.phoneDigits.filter { it.isDigit() }
                            else -> false
                        }
                        // Numbers are compared as calling code plus digits only, so formatting is
                        // ignored: 1 with "(555) 010" gives "1555010".
                        if (isSentNumber) {
                            navigateToEnterOtpScreen(state.selectedCountry, state.phoneDigits)
                        } else {
                            // A different number while the countdown shows is refused with the
                            // locked message, and nothing is submitted.
                            tvError.visibility = View.VISIBLE
                            tvError.setText(R.string.metamap_email_error_resend_locked)
                        }
                    } else {
                        // Reached only with no countdown and fewer than three repeats; the outcome
                        // comes back through stateLiveData.
                        viewModel.submitPhone()
                    }
                }
            }
            // skip is called before the click and skipped events are dispatched.
            utvSkip.setDebouncedClickListener {
                viewModel.skip()
                dispatchEvent(UserActionEvent(Clicked(), screenName, "skipButton"))
                dispatchEvent(PhoneVerificationEvent(Skipped()))
            }
            tvCountryCode.setOnClickListener {
                navigation.navigateTo(MetamapDestination(R.id.toSelectPhoneCode, Bundle()))
            }

            etPhone.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    hideKeyboard(etPhone)
                    true
                } else {
                    false
                }
            }
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                // Every edit clears the error outline and sends the raw text and cursor to the VM,
                // which may answer with reformatted digits; the observer calls setText only when
                // the text differs, so this watcher does not loop.
                override fun afterTextChanged(s: Editable?) {
                    clPhoneNumberDisplayContainer.error = false
                    viewModel.onPhoneDigitsChanged(
                        selection = etPhone.selectionStart,
                        givenPhoneDigits = s.toString(),
                    )
                }
            })

            // Hides the keyboard for Done or Go and consumes the action; any other action returns
            // false and falls through to default handling.
            etPhone.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    hideKeyboard(etPhone)
                    true
                } else {
                    false
                }
            }
        }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is None -> Unit
                is PhoneInput -> with(binding) {
                    // Skipping setText when the VM echoes the typed text avoids retriggering the
                    // watcher and moving the cursor.
                    if (etPhone.text.toString() != state.phoneDigits) {
                        etPhone.setText(state.phoneDigits)
                    }

                    // selection must not exceed the length of phoneDigits, or setSelection
                    // throws.
                    if (etPhone.selectionStart != state.selection) {
                        etPhone.setSelection(state.selection)
                    }

                    // The country's priority value is shown with a leading plus, so 1 reads "+1".
                    tvCountryCode.text = "+${state.selectedCountry.priority}"

                    setPhoneValid(state.isValid)
                }
                // Loading, errors, skip results and the sent SMS are handled by the state observer.
                else -> phoneStateObserver.onChanged(state)
            }
        }

        // restoreSavedState runs first; the starting country is set only when it returns false and
        // the state is still None or unset, so a number already entered is not replaced.
        if (!viewModel.restoreSavedState() && viewModel.stateLiveData.value.let { it is None || it == null }) {
            // Takes the first verification input whose country code countriesRepo can resolve;
            // inputs with no code or an unknown code are passed over.
            val countryCodeFromDocuments: Country? = verificationVm.mutableInputsFlow.value
                .filter {
                    it.inputData?.countryCode != null
                }.firstNotNullOfOrNull {
                    countriesRepo.findCountryByCode(
                        it.inputData?.countryCode,
                    )
                }
            val country = countryCodeFromDocuments ?: countriesRepo.defaultCountry
            // With no match and no default country nothing is pushed, the state stays None and the
            // views keep their layout values.
            if (country != null) {
                viewModel.updateForCountry(country)
            }

        }
    }

    /**
     * Non-null, non-empty counter text means the countdown is running; null or an empty string
     * means it has stopped.
     */
    private fun isTimerRunning(): Boolean = !viewModel.counterLiveData.value.isNullOrEmpty()

    /**
     * Passes the country and the digits exactly as shown, formatting included, to the SMS input
     * screen.
     */
    private fun navigateToEnterOtpScreen(country: Country, phoneDigits: String) {
        navigation.navigateTo(
            SmsInputFragment.createDestination(
                selectedCountry = country,
                phoneDigits = phoneDigits,
            ),
        )
    }

    /**
     * Shows the number as valid or not: the field's error outline, and the controls back from
     * loading (a valid number also hides the error text).
     */
    fun setPhoneValid(isValid: Boolean) {
        binding.clPhoneNumberDisplayContainer.error = !isValid
        updateVisibility(isValid)
    }

    /**
     * Each call restores idle controls: skip only for an optional step, the send button shown and
     * progress hidden. With hideCounter true the error text becomes INVISIBLE and keeps its space;
     * false leaves it as it was, so an invalid number keeps a shown resend-locked message.
     */
    fun updateVisibility(hideCounter: Boolean) {
        binding.utvSkip.visibility = if (isOptional) View.VISIBLE else View.GONE
        binding.btnActionPrimary.visibility = View.VISIBLE
        binding.pbPrimaryProgress.visibility = View.GONE
        if (hideCounter) {
            binding.tvError.visibility = View.INVISIBLE
        }
    }

    companion object {

        /**
         * Key under which the arguments bundle carries the optional flag read by isOptional.
         */
        private const val ARG_OPTIONAL = "ARG_OPTIONAL"
    }
}
