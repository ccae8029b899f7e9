/*
 * Shows the loan contract step: it reads a Credit from the fragment arguments, binds it to the
 * layout and lets the user open three PDF documents, view loan details, and accept once both
 * checkboxes are ticked. It works through LiveData results on LoanContractViewModel. userResult
 * caches the phone number, acceptResult uses that number to request a verification code, and
 * verificationCodeResult then navigates to the SMS PIN screen. The phone number must arrive before
 * acceptance succeeds; otherwise no code is requested and no navigation happens. Each PDF result
 * is written and opened through executeAsyncTask, and rejectResult leads to the reject screen.
 */
package com.obvaza.app.ui.loancontract

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentLoanContractBinding
import com.obvaza.app.navigateSafely
import com.obvaza.app.savePdfAndOpen
import com.obvaza.app.utils.executeAsyncTask
import dagger.hilt.android.AndroidEntryPoint
import obvaza.domain.api.response.Credit

@AndroidEntryPoint
class LoanContractFragment : Hilt_LoanContractFragment<FragmentLoanContractBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so it is shared with LoanContractClickListener,
     * which receives this fragment.
     */
    internal val viewModel: LoanContractViewModel by viewModels()

    /**
     * Null when no arguments were given or the argument is not a Credit; it is then forwarded as
     * null to the details and reject screens.
     */
    internal var credit: Credit? = null
    /**
     * Set only by the userResult observer. goToVerifyCode and the acceptResult handler do nothing
     * with it while it is still null.
     */
    private var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate so the credit is ready before onViewCreated binds it.
        credit = arguments?.let {
            // API 33 and up use the typed getParcelable. Older versions read an untyped Parcelable
            // and use a safe cast, so a value of another type yields null rather than throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(ARG_CREDIT, Credit::class.java)
            else it.getParcelable<Parcelable>(ARG_CREDIT) as? Credit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Step indicator for the three-step flow: step one green, step two yellow, step three
        // gray. Step three's text is cleared and its tint removed so the gray stroke drawable
        // shows with its own colors.
        binding.creditSteps.stepOne.background = ContextCompat.getDrawable(requireContext(), R.drawable.roundbutton_green)
        binding.creditSteps.stepTwo.background = ContextCompat.getDrawable(requireContext(), R.color.strokebutton_yellow)
        binding.creditSteps.stepThree.text = ""
        binding.creditSteps.stepThree.backgroundTintList = null
        binding.creditSteps.stepThree.background = ContextCompat.getDrawable(requireContext(), R.drawable.strokebutton_gray)

        // The flag makes this block run only on the first visit: it clears isLoanPending and sends
        // the tracking event once, even when the view is recreated.
        if (!viewModel.preferences.isContractShown)
        {
            viewModel.preferences.isContractShown = true
            viewModel.preferences.isLoanPending = false
            viewModel.mixpanel.track(getString(R.string.nuovoConfig))
        }
        viewModel.updateCurrentProcess("contract-information")
        // Starts timing the contract event, which goInstead is completed by the track call with
        // the same string in goToVerifyCode.
        viewModel.mixpanel.timeEvent(getString(R.string.contract))

        binding.credit = credit
        // Chains acceptance to verification: on success it requests a code for the cached phone
        // number, which in turn fires verificationCodeResult.
        viewModel.acceptResult.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(result, {
                phoneNumber?.let { viewModel.getVerificationCode(it) }
            }, ::showErrorMessage)
        }

        // Adds the underline flag to the existing paint flags instead of replacing them.
        binding.detalleDel.paintFlags = binding.detalleDel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.detalleDel.setOnClickListener { 
            // Uses the literal key "credit", the same value as ARG_CREDIT, and sets ignoreTimer to
            // true for the details screen.
            Navigation.findNavController(requireView()).navigate(R.id.loan_details_fragment_destination, Bundle().apply {
                putParcelable("credit", credit)
                putBoolean("ignoreTimer", true)
            })
        }
        // Either checkbox change recomputes the button state from both boxes, so the order of
        // ticking does not matter.
        binding.firstCheckBox.setOnCheckedChangeListener { _, _ -> updateButtonState() }
        binding.secondCheckBox.setOnCheckedChangeListener { _, _ -> updateButtonState() }
        // Continue, enabled only once both boxes are checked, accepts the contract; acceptResult
        // then requests the verification code.
        binding.continueButton.setOnClickListener(LoanContractClickListener(this, 1))

        // termsText and secondButton trigger the same contract request.
        binding.termsText.setOnClickListener { viewModel.getObvazaContract() }
        binding.firstButton.setOnClickListener { viewModel.getCoverPaymentSchedule() }
        binding.secondButton.setOnClickListener { viewModel.getObvazaContract() }
        binding.thirdButton.setOnClickListener { viewModel.getPromissoryNote() }

        // Only caches the number; no error handler or loader callback is passed for this result.
        viewModel.userResult.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(result, { userPhoneNumber ->
                phoneNumber = userPhoneNumber
            })
        }
        // Only a successful HTTP response with a body produces a file; other responses pass
        // through with no message here.
        viewModel.promissoryNoteResult.observe(viewLifecycleOwner) { response ->
            handleViewModelResult(
                response,
                { result ->
                    if (result.isSuccessful) {
                        // The body is closed in finally, whether saving succeeds or fails, so its
                        // stream is always released.
                        result.body()?.let { body ->
                            lifecycleScope.executeAsyncTask(
                                {},
                                {
                                    try {
                                        savePdfAndOpen(requireContext(), body.byteStream(), getString(R.string.promissory_note) + ".pdf")
                                    } catch (e: Exception) {
                                        Log.e("Mobile", "Saving or opening the promissory note PDF failed", e)
                                        // The error is shown on the UI thread, and only while the
                                        // fragment is still added, since it may have been detached
                                        // by the time the task ends.
                                        activity?.runOnUiThread { if (isAdded) showErrorMessage(e.localizedMessage ?: e.toString(), e) }
                                    } finally {
                                        body.close()
                                    }
                                },
                                {}
                            )
                        }
                    }
                },
                ::showErrorMessage,
                loader::handleLoaderDialog
            )
        }
        // Same flow as the promissory note, saved under the cover payment schedule name.
        viewModel.coverPaymentScheduleResult.observe(viewLifecycleOwner) { response ->
            handleViewModelResult(
                response,
                { result ->
                    if (result.isSuccessful) {
                        result.body()?.let { body ->
                            lifecycleScope.executeAsyncTask(
                                {},
                                {
                                    try {
                                        savePdfAndOpen(requireContext(), body.byteStream(), getString(R.string.cover_payment_schedule) + ".pdf")
                                    } catch (e: Exception) {
                                        Log.e("Mobile", "Saving or opening the cover payment schedule PDF failed", e)
                                        activity?.runOnUiThread { if (isAdded) showErrorMessage(e.localizedMessage ?: e.toString(), e) }
                                    } finally {
                                        body.close()
                                    }
                                },
                                {}
                            )
                        }
                    }
                },
                ::showErrorMessage,
                loader::handleLoaderDialog
            )
        }
        // Same flow again; the file name comes from the istruzioni_pagoPA string resource plus
        // ".pdf".
        viewModel.obvazaContractResult.observe(viewLifecycleOwner) { response ->
            handleViewModelResult(
                response,
                { result ->
                    if (result.isSuccessful) {
                        result.body()?.let { body ->
                            lifecycleScope.executeAsyncTask(
                                {},
                                {
                                    try {
                                        savePdfAndOpen(requireContext(), body.byteStream(), getString(R.string.istruzioni_pagoPA) + ".pdf")
                                    } catch (e: Exception) {
                                        Log.e("Mobile", "Saving or opening the contract PDF failed", e)
                                        activity?.runOnUiThread { if (isAdded) showErrorMessage(e.localizedMessage ?: e.toString(), e) }
                                    } finally {
                                        body.close()
                                    }
                                },
                                {}
                            )
                        }
                    }
                },
                ::showErrorMessage,
                loader::handleLoaderDialog
            )
        }
        viewModel.rejectResult.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(
                result,
                { _ ->
                    // rejectResult carries Success only for a successful HTTP response. The credit
                    // is forwarded as it stands, and it may be null.
                    Navigation.findNavController(requireView())
                        .navigateSafely(LoanContractFragmentDirections.toRejectCreditFragmentDestination(credit = credit))
                },
                ::showErrorMessage,
                loader::handleLoaderDialog
            )
        }
        // codeSent is passed on to goToVerifyCode. There it is only logged, so navigation happens
        // whether it is true or false.
        viewModel.verificationCodeResult.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(
                result,
                { codeSent -> goToVerifyCode(codeSent) },
                ::showErrorMessage,
                loader::handleLoaderDialog
            )
        }
    }

    /**
     * Tracks the contract event, which stops the timer started in onViewCreated, then opens the
     * SMS PIN screen with the cached phone number. If no number is cached, it tracks but stays on
     * this screen.
     */
    internal fun goToVerifyCode(codeSent: Boolean) {
        Log.e("Mobile", "goToVerifyCode: $codeSent")
        viewModel.mixpanel.track(getString(R.string.contract))
        phoneNumber?.let {
            Navigation.findNavController(requireView())
                .navigateSafely(LoanContractFragmentDirections.toSmsPinCodeLoanFragment(it))
        }
    }

    /**
     * For example, first box checked and second unchecked gives false, so the continue button
     * stays disabled.
     */
    internal fun updateButtonState() {
        binding.apply {
            continueButton.isEnabled = firstCheckBox.isChecked && secondCheckBox.isChecked
        }
    }

    companion object {
        /**
         * The argument key read in onCreate.
         */
        private const val ARG_CREDIT = "credit"
    }
}
