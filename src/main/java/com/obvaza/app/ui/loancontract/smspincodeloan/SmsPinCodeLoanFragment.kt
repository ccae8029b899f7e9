/*
 * Runs the SMS code entry step. A registered SmsReceiver fills etOtp from incoming messages, and a
 * complete code is sent through the shared SmsPinCodeViewModel. Success there navigates on to the
 * iframe loan screen. A countdown hides the resend options until it finishes, and each successful
 * resend, WhatsApp or email send starts it again. When a WhatsApp send fails, a recovery code is
 * requested with personId, and when an email send fails, the call prompt opens. The timer and
 * receiver are created in onViewCreated and released in onDestroyView.
 */
package com.obvaza.app.ui.loancontract.smspincodeloan

import android.Manifest
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.callPhoneNumber
import com.obvaza.app.databinding.FragmentSmsPinCodeFirmaContratoBinding
import com.obvaza.app.ui.createcredit.smspincode.SmsPinCodeViewModel
import com.obvaza.app.utils.CustomSnackbar
import com.obvaza.app.utils.EventObserver
import com.obvaza.app.utils.SmsReceiver
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response

@AndroidEntryPoint
class SmsPinCodeLoanFragment : Hilt_SmsPinCodeLoanFragment<FragmentSmsPinCodeFirmaContratoBinding>() {

    /**
     * Handed to the layout binding as well, so bound views and the observers below read the same
     * state.
     */
    internal val viewModel: SmsPinCodeViewModel by viewModels()
    private val args: SmsPinCodeLoanFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated and unregistered in onDestroyView, so both lifecycle methods must
     * keep that pairing.
     */
    private lateinit var smsReceiver: SmsReceiver
    private lateinit var timer: CountDownTimer
    /**
     * Read only by the resendResult observer, which re-requests the code for this number.
     */
    internal var userContact: String? = null
    /**
     * Holds the email from person details and stays null until that fetch succeeds, so a WhatsApp
     * failure before then requests no recovery code.
     */
    internal var personId: String? = null

    /**
     * The dialer opens once the CALL_PHONE prompt is answered, whatever the answer: ACTION_DIAL
     * itself needs no permission.
     */
    private val callPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        requireContext().callPhoneNumber()
    }

    companion object {
        /**
         * Equals View.VISIBLE, which is 0, so setting a visibility to it shows the view.
         */
        const val DEFAULT_STATE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Its result arrives through personDetailsResult, which fills personId.
        viewModel.fetchPersonDetails()
        viewModel.currentPhoneNumber = args.userPhoneNumber
        userContact = args.userPhoneNumber
        viewModel.setEventName(getString(R.string.SmsContract))
        smsReceiver = SmsReceiver(binding.etOtp)
        val intentFilter = IntentFilter("android.provider.Telephony.SMS_RECEIVED")
        // The receiver is registered on the activity, not the fragment, so it outlives the view
        // unless onDestroyView removes it.
        requireActivity().registerReceiver(smsReceiver, intentFilter)

        // Runs for the view model's timeout and ticks once per second, rewriting helpText each
        // tick.
        timer = object : CountDownTimer(viewModel.codeTimeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val millisPerMinute = 60 * 1000L
                val minutes = millisUntilFinished / millisPerMinute
                // For example, 95000 ms left gives minutes 1 and seconds 35, shown as "en: 1:35
                // s". Seconds are zero-padded, so 65000 ms shows "1:05".
                val seconds = millisUntilFinished % millisPerMinute / 1000L
                binding.helpText.text = String.format("en: %d:%02d s", minutes, seconds)
            }

            // Reverses startResendCountdown, hiding the countdown and revealing the submit button,
            // title and resend buttons.
            override fun onFinish() {
                binding.logoImage.visibility = View.GONE
                binding.helpText.visibility = View.GONE
                binding.submitButton.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                binding.buttonsContainer.visibility = View.VISIBLE
            }
        }

        // Started at once, so the screen opens in the countdown state with the resend options
        // hidden.
        timer.start()

        binding.apply {
            viewModel = this@SmsPinCodeLoanFragment.viewModel
            // Submits automatically as soon as the last digit is entered, with no button press
            // needed.
            etOtp.setOnChangeListener { _, isComplete -> if (isComplete) submitOtp() }
            backButton.setOnClickListener {
                findNavController().popBackStack()
            }
            timerText.setOnClickListener {
                requestPermissionAndCall()
            }

            descriptionText.setOnClickListener {
                findNavController().navigate(SmsPinCodeLoanFragmentDirections.actionSmsPinCodeLoanFragmentToChatFragment())
            }
        }


        viewModel.smsCodeResult.observe(viewLifecycleOwner) {
            handleViewModelResult(
                result = it,
                onSuccess = {
                    viewModel.trackEvent(getString(R.string.SmsContract))
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_smsPinCodeLoanFragment_to_iframeLoanApi))
                },
                onError = { ms, e ->
                    showErrorMessage(ms, e)
                    binding.backButton.isEnabled = true
                },
                toggleLoading = loader::handleLoaderDialog
            )
        }

        // Any emission re-requests the code, and the outcome arrives through
        // verificationCodeResult.
        viewModel.resendResult.observe(viewLifecycleOwner) {
            userContact?.let { viewModel.requestVerificationCode(it) }
        }
        viewModel.verificationCodeResult.observe(viewLifecycleOwner) {
            handleViewModelResult(
                result = it,
                onSuccess = {
                    binding.etOtp.getText()?.clear()
                    startResendCountdown()
                },
                onError = ::showErrorMessage,
                toggleLoading = loader::handleLoaderDialog
            )
        }

        viewModel.personDetailsResult.observe(viewLifecycleOwner, EventObserver {
            handleViewModelResult(
                result = it,
                onSuccess = { data -> personId = data.email }
            )
        })

        viewModel.emailCodeResult.observe(viewLifecycleOwner, EventObserver {
            handleViewModelResult(
                result = it,
                onSuccess = { response -> successEmail(response) },
                onError = { _, _ -> requestPermissionAndCall() },
                toggleLoading = loader::handleLoaderDialog
            )
        })

        viewModel.whatsAppCodeResult.observe(viewLifecycleOwner, EventObserver {
            handleViewModelResult(
                result = it,
                onSuccess = { response -> successWhats(response) },
                onError = { _, _ -> personId?.let { viewModel.getRecoveryCode(it) } },
                toggleLoading = loader::handleLoaderDialog
            )
        })

    }

    private fun requestPermissionAndCall() {
        callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
    }

    /**
     * Reached only on the view model's success path, yet the HTTP status is still checked. A
     * non-2xx response shows the generic error and leaves the resend options visible.
     */
    internal fun successEmail(response: Response<*>) {
        if (response.isSuccessful) {
            CustomSnackbar.makeWithDuration(requireView(), "Email enviado", 0).show()
            startResendCountdown()
        } else {
            CustomSnackbar.makeFromResource(requireView(), R.string.generic_error, false).show()
        }
    }

    internal fun successWhats(response: Response<*>) {
        if (response.isSuccessful) {
            CustomSnackbar.makeWithDuration(requireView(), "Codigo enviado", 0).show()
            startResendCountdown()
        } else {
            CustomSnackbar.makeFromResource(requireView(), R.string.generic_error, false).show()
        }
    }

    private fun startResendCountdown() {
        // A sequence of states: pinned to 0, the countdown views are shown and the resend controls
        // are hidden.
        binding.logoImage.visibility = DEFAULT_STATE
        binding.helpText.visibility = DEFAULT_STATE
        binding.submitButton.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.buttonsContainer.visibility = View.GONE
        // Restarting the same timer counts again from the full timeout.
        timer.start()
    }

    internal fun submitOtp() {
        // Stays disabled until smsCodeResult reports an error.
        binding.backButton.isEnabled = false
        // Relies on being called only once etOtp reports a complete code.
        viewModel.sendSmsCode(args.userPhoneNumber, binding.etOtp.getOtpValue()!!)
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away so onTick and onFinish no longer write to binding.
        timer.cancel()
        requireActivity().unregisterReceiver(smsReceiver)
        super.onDestroyView()
    }
}
