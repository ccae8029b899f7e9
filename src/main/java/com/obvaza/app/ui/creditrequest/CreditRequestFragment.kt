/*
 * Drives the credit request screen, where the user picks an amount on a slider and may enter a
 * six-character referral code. Releasing the slider writes a formatted amount into the view
 * model's amountLabel, whose observer parses it and requests a pre-total, and that response fills
 * the two payment texts. A successful sendCodeResult passes its code to updateReferralCode, and a
 * successful update navigates to the personal data screen, so these results run as one chain. All
 * result observers share the same error display and loader toggle.
 */
package com.obvaza.app.ui.creditrequest

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.slider.Slider
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentCreditRequestBinding
import com.obvaza.app.formatCount
import com.obvaza.app.navigateSafely
import com.obvaza.app.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import obvaza.domain.api.response.PreTotalResponse
import obvaza.domain.api.response.ReferalCodeRs

@AndroidEntryPoint
class CreditRequestFragment : ResultFragment<FragmentCreditRequestBinding>() {
    /**
     * Set by the referral code watcher on each text change; it is true only for a six-character
     * non-blank code and is left unchanged when the watcher receives null text.
     */
    var textValid = false
    val viewModel: CreditRequestViewModel by viewModels()
    /**
     * Read from the fragment arguments under the key reSelect, and false when the key or the
     * arguments are absent.
     */
    var reSelect : Boolean = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        arguments?.let {
            reSelect = it.getBoolean("reSelect", false)
        }

        viewModel.apply {

            // Records a tracking event named by the creditRequest string each time the view is
            // created; navigateToPersonalData sends the same event name.
            mixPanel.track(getString(R.string.creditRequest))

            viewModel.amountLabel.observe(
                viewLifecycleOwner
            ) { amount ->
                val parsedAmount = amount.replace(",", "").toInt()
                // The label holds a formatted amount, so commas are removed before parsing:
                // "12,500" becomes 12500, which is passed to getPreTotal, and the outcome is
                // published in preTotalResult.
                launchResults(preTotalResult) { getPreTotal(parsedAmount) }
            }

            // Only loading and errors are shown for credit limits; a success does nothing here.
            creditLimitsResult.observe(
                viewLifecycleOwner
            ) { viewModelResult ->
                handleViewModelResult(
                    viewModelResult,
                    onSuccess = { },
                    onError = ::showErrorMessage,
                    toggleLoading = loader::handleLoaderDialog
                )
            }
            // First link of the referral chain: a successful code response hands its code to
            // processResult.
            sendCodeResult.observe(
                viewLifecycleOwner
            ) { result ->
                handleViewModelResult(
                    result,
                    onSuccess = ::processResult,
                    onError = ::showErrorMessage,
                    toggleLoading = loader::handleLoaderDialog
                )
            }
            updateReferralCodeResult.observe(
                viewLifecycleOwner
            ) { response ->
                handleViewModelResult(
                    response,
                    onSuccess = { navigateToPersonalData() },
                    onError = ::showErrorMessage,
                    toggleLoading = loader::handleLoaderDialog
                )
            }
            // Unlike the other results, this one is wrapped in EventObserver, and a success
            // rewrites both payment texts.
            preTotalResult.observe(
                viewLifecycleOwner,
                EventObserver { result ->
                    handleViewModelResult(
                        result,
                        onSuccess = ::responsePreTotal,
                        onError = ::showErrorMessage,
                        toggleLoading = loader::handleLoaderDialog
                    )
                }
            )
        }
        // Tries to move straight to the max amount screen; navigate throws when the action cannot
        // be resolved from the current destination, and that exception is caught and reported as
        // false.
        val navigated = try {
            findNavController().navigate(R.id.to_maxAmountFragment)
            true
        } catch (_: Exception) {
            false
        }

        // The close icon is hidden only when that navigation succeeded.
        if (navigated == true)
            binding.ivCloseWindow.visibility = View.GONE

        binding.apply {
            // Hands the view model to the layout binding so that bound views can read its fields.
            this.viewModel = this@CreditRequestFragment.viewModel
            this.slider.apply {

                addOnChangeListener(SliderChangeListener(this@CreditRequestFragment))

                addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: Slider) {
                    }

                    // The label is updated only when the thumb is released, so a drag triggers one
                    // pre-total request from this listener instead of one per step; the value is
                    // truncated first, so 12500.7 becomes 12500 before formatting.
                    @SuppressLint("RestrictedApi")
                    override fun onStopTrackingTouch(slider: Slider) {
                        // Formatea el valor antes de actualizar la vista
                        val formattedValue = slider.value.toInt().formatCount()
                        this@CreditRequestFragment.viewModel.amountLabel.value = formattedValue
                    }
                })
            }
            // Both views share ActionClickListener and differ only by the number passed: 0 for the
            // close icon and 1 for the main button.
            ivCloseWindow.setOnClickListener(ActionClickListener(this@CreditRequestFragment, 0))
            button.setOnClickListener(ActionClickListener(this@CreditRequestFragment, 1))

            this.etCodeRef.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The code is valid only at exactly six non-blank characters, which shows a
                    // check icon. Empty or blank text clears the error and icon but stays invalid,
                    // and a non-blank code of any other length shows the error text.
                    s?.let {
                        val editText = it.toString()
                        val layout = binding.tilCodeRef
                        val fragmentContext = context
                        // With no attached context the code is marked invalid and the layout is
                        // left unchanged.
                        textValid = if (fragmentContext != null) {
                            if (editText.length == 6 || editText.isBlank()) {
                                if (editText.isBlank()) {
                                    layout.error = null
                                    layout.endIconDrawable = null
                                    false
                                } else {
                                    layout.error = null
                                    layout.endIconDrawable = AppCompatResources.getDrawable(
                                        fragmentContext,
                                        R.drawable.baseline_check_circle_outline_24
                                    )
                                    true
                                }
                            } else {
                                // For example, five or seven characters show this error and clear
                                // the check icon.
                                layout.error = getString(R.string.onboardingempresarial_error_amountInput)
                                layout.endIconDrawable = null
                                false
                            }
                        } else {
                            false
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

    }

    /**
     * Second link of the chain: sends the returned code to updateReferralCode and publishes the
     * outcome in updateReferralCodeResult, whose success observer continues to
     * navigateToPersonalData.
     */
    private fun processResult(rs: ReferalCodeRs) {
        val code = rs.code
        viewModel.launchResult(viewModel.updateReferralCodeResult) { viewModel.updateReferralCode(code) }
    }

    /**
     * Fills both texts from one response: biweeklyPayments goes into the second text and
     * monthlyPayments into the first, each formatted into a string resource and rendered as
     * legacy-mode HTML.
     */
    private fun responsePreTotal(response: PreTotalResponse) {
        binding.secondText.text = HtmlCompat.fromHtml(
            getString(R.string.onboarding_valueAdvanceText, response.biweeklyPayments),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.firstText.text = HtmlCompat.fromHtml(
            getString(
                R.string.onboarding_valueAdvanceText2,
                response.monthlyPayments
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Last link of the referral chain; it uses navigateSafely instead of the plain navigate call
     * used for the max amount screen.
     */
    fun navigateToPersonalData() {
        viewModel.mixPanel.track(
            getString(
                R.string.creditRequest
            )
        )
        findNavController().navigateSafely(CreditRequestFragmentDirections.toPersonalDataFragment())
    }

    companion object {
        const val initialValue = 0
    }
}
