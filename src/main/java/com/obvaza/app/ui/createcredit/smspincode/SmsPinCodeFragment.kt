/*
 * Runs the SMS code step of a credit application. It loads the person's details, has a code sent
 * to the phone number from the navigation arguments, counts down the wait, and submits the code
 * the user enters. A correct code leads to creating the credit. If creation fails, the pending
 * credit is deleted and the user reaches the rejection screen with the failure message. The
 * observers registered in onViewCreated chain these view-model calls, and the timer and SMS
 * receiver live from onViewCreated until onDestroyView.
 */
package com.obvaza.app.ui.createcredit.smspincode

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentSmsPinCodeBinding
import com.obvaza.app.utils.CustomSnackbar
import com.obvaza.app.utils.EventObserver
import com.obvaza.app.utils.SmsReceiver
import dagger.hilt.android.AndroidEntryPoint
import obvaza.domain.api.response.ApiError
import retrofit2.Response

@AndroidEntryPoint
class SmsPinCodeFragment : Hilt_SmsPinCodeFragment<FragmentSmsPinCodeBinding>() {

    val viewModel by viewModels<SmsPinCodeViewModel>()
    private val navArgs: SmsPinCodeFragmentArgs by navArgs()

    /**
     * Comes from navArgs.amountCredit and is passed to both createCredit and deletePendingCredit.
     */
    private var creditId = 0
    /**
     * Holds the phone number from the arguments and is handed to sendSmsVerificationCode and
     * requestVerificationCode; when null, both calls are skipped.
     */
    var requestKey: String? = null
    /**
     * Stays null until createCredit reports an error, then carries that message to the rejection
     * screen under "extra-text".
     */
    var extraText: String? = null

    /**
     * Set in onViewCreated and restarted by showResendTimer; onDestroyView cancels it, which
     * relies on onViewCreated having run first.
     */
    private lateinit var countDownTimer: CountDownTimer

    /**
     * Built around the OTP field and registered with the activity for as long as the view exists.
     */
    private lateinit var smsReceiver: SmsReceiver

    /**
     * Releases the receiver and timer that onViewCreated set up, so neither outlives the view.
     */
    override fun onDestroyView() {
        requireActivity().unregisterReceiver(smsReceiver)
        countDownTimer.cancel()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the chain: the result arrives at the personDetailsResult observer, which then
        // asks for the code.
        viewModel.fetchPersonDetails()
        viewModel.currentPhoneNumber = navArgs.userPhoneNumber
        creditId = navArgs.amountCredit
        requestKey = navArgs.userPhoneNumber

        viewModel.trackEvent(getString(R.string.SmsCC))

        smsReceiver = SmsReceiver(binding.etOtp)

        // Register the broadcast receiver
        requireActivity().registerReceiver(
            smsReceiver, IntentFilter("android.provider.Telephony.SMS_RECEIVED")
        )

        // Ticks every second for the view model's timeout and shows the remaining time in
        // helpText.
        countDownTimer = object : CountDownTimer(viewModel.codeTimeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 125000 ms left gives minutes 2 and seconds (125000 % 60000) / 1000
                // = 5, shown as "en: 2:05 s".
                val minutes = millisUntilFinished / (60 * 1000)
                val seconds = (millisUntilFinished % (60 * 1000)) / 1000
                binding.helpText.text = String.format("en: %d:%02d s", minutes, seconds)
            }

            // Switches the screen from waiting to entering; showResendTimer sets these same five
            // views back the other way.
            override fun onFinish() {
                binding.logoImage.isVisible = false
                binding.helpText.isVisible = false
                binding.submitButton.isVisible = true
                binding.titleText.isVisible = true
                binding.buttonsContainer.isVisible = true
            }
        }

        countDownTimer.start()

        binding.apply {
            viewModel = this@SmsPinCodeFragment.viewModel

            // Fewer than four characters keep submit disabled, so "123" cannot be sent but "1234"
            // can.
            etOtp.setOnChangeListener { value, _ ->
                disableSubmit = value.length < 4
            }
            backButton.setOnClickListener {
                findNavController().navigateUp()
            }

            timerText.setOnClickListener {
                findNavController().navigate(R.id.action_global_help)
            }

            descriptionText.setOnClickListener {
                findNavController().navigate(R.id.action_global_help)
            }
            // The layout binds a resend to this button on its first binding pass; the entered
            // code is submitted instead, so that pass runs first and the submit listener replaces it.
            executePendingBindings()
            submitButton.setOnClickListener(SmsPinCodeClickListener(this@SmsPinCodeFragment, 0))
        }

        // A correct code goes on to credit creation; on error, the back button that submitOtp
        // disabled is enabled again.
        viewModel.smsCodeResult.observe(viewLifecycleOwner) {
            handleViewModelResult(
                it,
                onSuccess = {
                    viewModel.createCredit(creditId)
                },
                onError = { message, e ->
                    showErrorMessage(message, e)
                    binding.backButton.isEnabled = true
                }, loader::handleLoaderDialog
            )
        }

        // The result's content is ignored, so any resend result requests a new code for
        // requestKey.
        viewModel.resendResult.observe(viewLifecycleOwner) { resendResultData ->
                requestKey?.let { key ->
                    viewModel.requestVerificationCode(key)
                }
            }



        // On failure, the message is saved before deletePendingCredit so it survives until
        // deleteProcessResult navigates.
        viewModel.createCreditResult.observe(viewLifecycleOwner) {
            handleViewModelResult(it,
                onSuccess = {
                findNavController().navigate(R.id.action_smsPinCodeFragment_to_loanSubmitted)
            },
                onError = { message, _ ->
                extraText = message
                viewModel.deletePendingCredit(creditId)
            }, loader::handleLoaderDialog
            )
        }

        viewModel.deleteProcessResult.observe(viewLifecycleOwner) {
            handleViewModelResult(it,
                onSuccess = {
                findNavController().navigate(R.id.loanRejectedFragment, bundleOf("extra-text" to extraText), navOptions {
                    // Removing this fragment inclusively means going back from the rejection
                    // screen does not return to code entry.
                    this.popUpTo(R.id.smsPinCodeFragment) {
                        this.inclusive = true
                    }
                })
            },
                onError = { message, e ->
                showErrorMessage(message, e)
            }, loader::handleLoaderDialog
            )
        }

        // The request answers only whether the code went out, so requestKey stays the phone number
        // and later resends use it.
        viewModel.verificationCodeResult.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(
                result,
                onSuccess = { _ ->
                }, onError = { message, e ->
                    showErrorMessage(message, e)
                }, loader::handleLoaderDialog
            )
        }


        // After person details load, the code is requested through sendSmsVerificationCode.
        viewModel.personDetailsResult.observe(viewLifecycleOwner, EventObserver {
            handleViewModelResult(
                it,
                onSuccess = { _ ->
                    requestKey?.let {
                        viewModel.sendSmsVerificationCode(
                            it
                        )
                    }
                },
            )
        }
        )

        // Email and WhatsApp results are shown with successEmail and successWhats, which confirm
        // the send and restart the countdown.
        viewModel.emailCodeResult.observe(viewLifecycleOwner, EventObserver {
            handleViewModelResult(
                it,
                onSuccess = ::successEmail,
                onError = { message, e ->
                    showErrorMessage(message, e)
                },
                loader::handleLoaderDialog
            )
        }
        )

        viewModel.whatsAppCodeResult.observe(viewLifecycleOwner, EventObserver {
           handleViewModelResult(
               it,
               onSuccess = ::successWhats,
               onError = ::showErrorMessage,
               loader::handleLoaderDialog
           )
        }
        )

    }

    /**
     * Without an error body, the let block is skipped and null is returned.
     */
    fun convertErrorBody(response: Response<*>): ApiError? {
        // An unreadable or malformed error body yields null
        try {
            response.errorBody()?.string()?.let {
                return Gson().fromJson(it, ApiError::class.java)
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Opens errorFragment with "description" and "toPlay" placed in the arguments bundle.
     */
    fun reDirectError(description: String, toPlay: Boolean) {
        val bundle = Bundle()
        bundle.putString("description", description)
        bundle.putBoolean("toPlay", toPlay)
        Navigation.findNavController(requireView()).navigate(R.id.errorFragment, bundle, null)
    }

    /**
     * A non-successful response shows only the generic error message and leaves the screen and
     * timer as they were.
     */
    fun successEmail(response: Response<*>) {
        if (response.isSuccessful) {
            CustomSnackbar.makeWithDuration(requireView(), "Email enviado", Snackbar.LENGTH_LONG).show()
            showResendTimer()
        } else {
            CustomSnackbar.makeFromResource(requireView(), R.string.unexpected_error_message).show()
        }
    }

    /**
     * Works the same way as successEmail, with a different confirmation text.
     */
    private fun successWhats(response: Response<*>) {
        if (response.isSuccessful) {
            CustomSnackbar.makeWithDuration(requireView(), "Codigo enviado", Snackbar.LENGTH_LONG).show()
            showResendTimer()
        } else {
            CustomSnackbar.makeFromResource(requireView(), R.string.unexpected_error_message).show()
        }
    }

    /**
     * Puts the screen back into the waiting state and restarts the countdown from the full
     * timeout; onFinish undoes this when time runs out.
     */
    fun showResendTimer() {
        binding.logoImage.isVisible = true
        binding.helpText.isVisible = true
        binding.submitButton.isVisible = false
        binding.titleText.isVisible = false
        binding.buttonsContainer.isVisible = false
        countDownTimer.start()
    }

    /**
     * Back stays disabled until smsCodeResult reports an error; otpValue must be non-null when
     * this is called.
     */
    fun submitOtp() {
        binding.backButton.isEnabled = false
        viewModel.sendSmsCode(navArgs.userPhoneNumber, binding.etOtp.otpValue!!)
    }
}
