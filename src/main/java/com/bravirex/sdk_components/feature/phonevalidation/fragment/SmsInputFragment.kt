/*
 * Screen where the user types the SMS code sent to a phone number given in its arguments.
 * createDestination packs the country and the digits into the navigation bundle, and lazy
 * properties read them back. Every edit in the pass-code view goes to SmsCodeInputVM.verify. The
 * fragment observes uiState twice, once to swap the input for a progress bar and once through
 * SmsInputStateObserver. The activity-scoped PhoneInputVM drives the resend countdown and is saved
 * and restored around instance state.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSmsInputBinding
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM
import com.bravirex.sdk_components.feature.phonevalidation.vm.SmsCodeInputVM
import com.bravirex.sdk_components.widget.PassCodeView
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class SmsInputFragment :
    BaseVerificationFragment(layoutId = R.layout.metamap_fragment_sms_input) {

    companion object {
        private const val ARG_PHONE_DIGITS = "ARG_PHONE_DIGITS"
        private const val ARG_COUNTRY = "ARG_COUNTRY"

        /**
         * The bundle keys must match the ones phoneDigits and selectedCountry read, or those lazy
         * properties get an empty string or throw.
         */
        fun createDestination(
            selectedCountry: Country,
            phoneDigits: String,
        ): MetamapDestination =
            MetamapDestination(
                actionId = R.id.toSmsInput,
                args = Bundle().also {
                    it.putString(ARG_PHONE_DIGITS, phoneDigits)
                    it.putParcelable(ARG_COUNTRY, selectedCountry)
                }
            )
    }

    override val screenName = "phoneInput"

    private val appearanceData by lazy { appearanceManager.getAppearanceData() }

    val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentSmsInputBinding.bind(fragment.requireView())
    }

    /**
     * A missing argument gives an empty string, so the subtitle then shows only the country
     * prefix.
     */
    val phoneDigits by lazy { requireArguments().getString(ARG_PHONE_DIGITS, "") }

    /**
     * The !! throws if the fragment was opened without going through createDestination.
     */
    val selectedCountry by lazy { requireArguments().getParcelable<Country>(ARG_COUNTRY)!! }

    /**
     * This view model is fragment-scoped and created on first access.
     * DependencyProvider.repoModule and toolsModule must already be set by then, or the !! throws.
     */
    val smsCodeInputVM: SmsCodeInputVM by viewModels(factoryProducer = {
        viewModelFactory {
            initializer {
                SmsCodeInputVM(
                    DependencyProvider.repoModule!!.phoneVerificationRepo.value,
                    DependencyProvider.toolsModule!!.prefetchDataHolder
                )
            }
        }
    })

    /**
     * This view model is activity-scoped, so it outlives this fragment and is shared with any
     * other fragment of the same activity. createSavedStateHandle takes the handle from the
     * creation extras.
     */
    val phoneInputVM by activityViewModels<PhoneInputVM>(factoryProducer = {
        viewModelFactory {
            initializer {
                PhoneInputVM(
                    DependencyProvider.repoModule!!.phoneVerificationRepo.value,
                    DependencyProvider.toolsModule!!.prefetchDataHolder,
                    createSavedStateHandle()
                )
            }
        }
    })

    /**
     * The uiState observer reads this. Its first emission comes as the view starts, before the
     * activity hands the toolbar to initToolbar, so onViewCreated takes it from the activity.
     */
    lateinit var toolbar: MetamapToolbar

    override fun initToolbar(metamapToolbar: MetamapToolbar) {
        super.initToolbar(metamapToolbar)
        toolbar = metamapToolbar
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This saves after super and pairs with restoreSavedState in onViewCreated, which runs on
        // every view creation.
        phoneInputVM.saveState()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a fresh start clears the verification state and the attempt counter. After
        // recreation the surviving view model keeps both.
        if (savedInstanceState == null) {
            smsCodeInputVM.stateLiveData.value = SmsCodeInputVM.State.None
            smsCodeInputVM.attemptCount = 0
        }

        phoneInputVM.restoreSavedState()
        // This sets toolbar before the observers below are registered, so their first emission
        // never reads an uninitialized lateinit.
        toolbar = (requireActivity() as VerificationActivity).toolbar

        // Only the last three digits of the number stay readable
        binding.tvSubtitle.text = getString(R.string.metamap_otp_verification_subtitle) + " " + buildString {
            append("+" + selectedCountry.priority + " ")
            // The index counts digits only, while the limit uses the full string length. For
            // "5551234567" (10 chars), indexes 0 to 6 become dots and 7 to 9 show, giving
            // ●●●●●●●567. With three or fewer digits, nothing is masked.
            phoneDigits.asSequence().filter { it.isDigit() }.forEachIndexed { index, char ->
                if (index < phoneDigits.length - 3) {
                    append("\u25CF")
                } else {
                    append(char)
                }
            }
        }

        binding.pcvPassCode.onChangeListener =
            object : PassCodeView.OnChangeListener {
                override fun onEnteredCodeChanged(value: String, isComplete: Boolean) {
                    binding.pcvPassCode.showError = false
                    // Every partial edit reaches verify, not only a complete code, and isComplete
                    // is not passed on.
                    smsCodeInputVM.verify(
                        code = value,
                        selectedCountry = selectedCountry,
                        phoneDigits = phoneDigits
                    )
                }
            }
        binding.btnActionPrimary.setOnClickListener {
            binding.tvErrorHint.isVisible = false
            // The input is emptied before the click is handed on, so a resend starts from a blank
            // code.
            clearPassCode()
            SmsInputClickListener(this, 0).onClick(it)
        }

        smsCodeInputVM.uiState.observe(viewLifecycleOwner) {
            // Only the Loading state hides the toolbar, subtitle, input and button and shows the
            // progress bar. Every other state reverses this.
            val isLoading = it == SmsCodeInputVM.State.Loading
            toolbar.isInvisible = isLoading

            binding.tvSubtitle.isInvisible = isLoading
            binding.pbProgress.isInvisible = !isLoading

            // This writes visibility only when it differs from the current value.
            if (binding.pcvPassCode.isInvisible != isLoading) {
                binding.pcvPassCode.isInvisible = isLoading
            }
            if (binding.btnActionPrimary.isInvisible != isLoading) {
                binding.btnActionPrimary.isInvisible = isLoading
            }
        }
        // Results of sending and verifying the code: errors, the next step, exhausted attempts.
        smsCodeInputVM.uiState.observe(viewLifecycleOwner, SmsInputStateObserver(this, 0))

        phoneInputVM.counterLiveData.observe(viewLifecycleOwner) {
            // The emitted value is ignored. Each emission only triggers a re-read of
            // resendSeconds.
            val resendSeconds = phoneInputVM.resendSeconds
            binding.tvResendTimer.isVisible = resendSeconds > 0
            binding.tvResendTimer.text = if (binding.tvResendTimer.isVisible) {
                getString(
                    R.string.metamap_otp_resend_timer,
                    getString(R.string.metamap_seconds, resendSeconds)
                )
            } else {
                ""
            }
            // With 30 seconds left, the button is disabled and the timer text is shown. At 0, the
            // button is enabled and the timer is hidden with empty text.
            binding.btnActionPrimary.isEnabled = resendSeconds <= 0
            binding.btnActionPrimary.isClickable = resendSeconds <= 0
        }

        binding.pcvPassCode.showError = false
    }

    /**
     * This resets the input for a new attempt: it empties the code, removes any click listener,
     * re-enables the view and clears the error mark.
     */
    fun clearPassCode() {
        binding.pcvPassCode.enteredCode = ""
        binding.pcvPassCode.setOnClickListener(null)
        binding.pcvPassCode.isEnabled = true
        binding.pcvPassCode.isClickable = true
        binding.pcvPassCode.showError = false
    }
}
