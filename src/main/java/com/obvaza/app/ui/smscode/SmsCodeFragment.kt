/*
 * Drives the screen where a phone verification code is typed. For each new view it registers an
 * SMS receiver and a resend countdown, and it submits the code as soon as the OTP view is
 * complete. Every LiveData result is passed to handleViewModelResult with a success handler, an
 * error handler and, for most, the loader. So the chain of code check, device update, personal
 * data, terms and resends advances by emitted values, not by direct calls. Email and WhatsApp
 * resends share showResendOptions, which restarts the one timer, and the push token lookup runs
 * off the main thread.
 */
package com.obvaza.app.ui.smscode

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.obvaza.app.R
import com.obvaza.app.databinding.AlertEmailCodeBinding
import com.obvaza.app.databinding.FragmentSmsCodeBinding
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.ui.signin.SignInViewModel
import com.obvaza.app.utils.CustomSnackbar
import com.obvaza.app.utils.EventObserver
import com.obvaza.app.utils.SmsReceiver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import zendesk.messaging.android.push.PushNotifications
import androidx.lifecycle.lifecycleScope

@AndroidEntryPoint
class SmsCodeFragment : Hilt_SmsCodeFragment<FragmentSmsCodeBinding>() {

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment. The
     * SignInViewModel here is used only to request a new verification code and to observe that
     * request.
     */
    private val smsCodeViewModelLazy by viewModels<SmsCodeViewModel>()
    private val pinViewModel by viewModels<SignInViewModel>()
    val args by navArgs<SmsCodeFragmentArgs>()

    private lateinit var smsReceiver: SmsReceiver
    private lateinit var timer: CountDownTimer
    val smsCodeViewModel get() = smsCodeViewModelLazy

    override fun onDestroy() {
        // Releases the receiver made by the latest onViewCreated; receivers from earlier views
        // were already unregistered when the view was rebuilt.
        requireActivity().unregisterReceiver(smsReceiver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        smsCodeViewModel.currentPhoneNumber = args.userPhoneNumber
        // Back from the terms (the device is registered by then), the sign-in goes on.
        smsCodeViewModel.shouldValidateTerms = args.isAnExistingUser && smsCodeViewModel.updateDeviceResult.value == null
        smsCodeViewModel.trackEvent(getString(R.string.SmsLogin))

        // onViewCreated can run again for the same fragment instance when its view is recreated.
        // The previous receiver is unregistered before a new one is made for the new binding's
        // etOtp; otherwise each view would leave one registered.
        if (::smsReceiver.isInitialized) requireActivity().unregisterReceiver(smsReceiver)
        smsReceiver = SmsReceiver(binding.etOtp)

        val filter = IntentFilter()
        filter.addAction("android.provider.Telephony.SMS_RECEIVED")
        requireActivity().registerReceiver(smsReceiver, filter)

        // Enabled from the start and tied to viewLifecycleOwner, so it swallows every back press
        // while the view exists and is removed together with the view.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is disabled on this screen
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )

        val timeMillisInFuture = smsCodeViewModel.resendTimeoutMillis
        // The same timer instance is started again by showResendOptions, so it is kept in a field.
        // A timer left from an earlier view is cancelled first.
        if (::timer.isInitialized) timer.cancel()
        timer = SmsCodeFragmentOnViewCreated2Timer(timeMillisInFuture, this)
        timer.start()

        binding.apply {
            viewModel = smsCodeViewModel
            // Filling every OTP box submits the code at once, with no button tap (not again once
            // it was accepted, as when the restored view comes back from the terms). The value
            // argument is not used.
            etOtp.setOnChangeListener { value, isComplete ->
                if (isComplete && smsCodeViewModel.smsCodeResult.value !is ViewModelResult.Success) submitSmsCode()
            }
            // One listener class serves all three views, which are told apart only by the second
            // argument.
            backButton.setOnClickListener(SmsCodeClickListener(this@SmsCodeFragment, 0))
            timerText.setOnClickListener(SmsCodeClickListener(this@SmsCodeFragment, 1))
            helpText.setOnClickListener(SmsCodeClickListener(this@SmsCodeFragment, 2))
        }

        smsCodeViewModel.smsCodeResult.observe(viewLifecycleOwner) { result: ViewModelResult<Unit> ->
            handleViewModelResult(
                result,
                SmsCodeFragmentOnViewCreated4Token(this),
                SmsCodeFragmentOnViewCreated4ShowError(this),
                SmsCodeFragmentOnViewCreated4Loader(loader)
            )
        }
        // Unlike the other result observers with an error handler, this one passes no loader.
        smsCodeViewModel.updateDeviceResult.observe(viewLifecycleOwner) {
            handleViewModelResult(
                it,
                SmsCodeFragmentOnViewCreated5Personal(this),
                SmsCodeFragmentOnViewCreated5ShowError(this)
            )
        }
        // Any emitted value, whatever it holds, makes pinViewModel request a fresh code for
        // currentPhoneNumber. The outcome of that request arrives through verificationCodeLiveData
        // below.
        smsCodeViewModel.validateTermsResult.observe(viewLifecycleOwner) {
            pinViewModel.requestVerificationCode(smsCodeViewModel.currentPhoneNumber)
        }
        smsCodeViewModel.personalDataResult.observe(viewLifecycleOwner) {
            handleViewModelResult(
                it,
                SmsCodeFragmentOnViewCreated7Home(this),
                SmsCodeFragmentOnViewCreated7ShowError(this),
                SmsCodeFragmentOnViewCreated7Loader(loader)
            )
        }


        pinViewModel.verificationCodeLiveData.observe(viewLifecycleOwner, EventObserver {
            handleViewModelResult(
                it,
                SmsCodeFragmentOnViewCreated8Resend(this),
                SmsCodeFragmentOnViewCreated8ShowError(this),
                SmsCodeFragmentOnViewCreated8Loader(loader)
            )
        })

        smsCodeViewModel.emailCodeResult.observe(viewLifecycleOwner, EventObserver {
            handleViewModelResult(
                it, ::successEmail,
                SmsCodeFragmentOnViewCreated9ShowError(this),
                SmsCodeFragmentOnViewCreated9Loader(loader)
            )
        })

        smsCodeViewModel.whatsAppCodeResult.observe(viewLifecycleOwner, EventObserver {
            handleViewModelResult(
                it, ::successWhats,
                SmsCodeFragmentOnViewCreated10ShowError(this),
                SmsCodeFragmentOnViewCreated10Loader(loader)
            )
        })
    }

    /**
     * Retrofit's isSuccessful is true only for HTTP codes 200 to 299. In that case the user is
     * told the code was sent and the resend countdown runs again; any other code shows the generic
     * default message.
     */
    fun successWhats(response: Response<*>) {
        if (response.isSuccessful) {
            CustomSnackbar.makeWithDuration(
                requireView(), "Codigo enviado", 0
            ).show()
            showResendOptions()
        } else {
            CustomSnackbar.makeFromResource(
                requireView(), R.string.dialog_alert_message_default, false
            ).show()
        }
    }

    /**
     * Same flow as successWhats, but it confirms that the email code was sent.
     */
    fun successEmail(response: Response<*>) {
        if (response.isSuccessful) {
            CustomSnackbar.makeWithDuration(
                requireView(), "Email enviado", 0
            )
                .show()
            showResendOptions()
        } else {
            CustomSnackbar.makeFromResource(
                requireView(), R.string.dialog_alert_message_default, false
            )
                .show()
        }
    }

    fun validateAndSendEmailCode(
        fragment: SmsCodeFragment,
        bindingEmail: AlertEmailCodeBinding,
        alert: AlertDialog
    ) {
        var isValid = true
        val emailTextInputEditText = bindingEmail.etEmail
        val emailTextInputLayout = bindingEmail.tilEmail

        if (emailTextInputEditText.text.toString().isEmpty()) {
            emailTextInputLayout.error = fragment.getString(R.string.error_empty)
            emailTextInputEditText.requestFocus()
            isValid = false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(
                emailTextInputEditText.text.toString()
            )
                .matches()
        ) {
            emailTextInputLayout.error =
                fragment.getString(R.string.error_email_invalid)
            emailTextInputEditText.requestFocus()
            isValid = false
        }

        // The dialog is dismissed only here, after senEmailCode has been given the stored phone
        // number and the typed address.
        if (isValid) {
            fragment.smsCodeViewModel.senEmailCode(
                fragment.smsCodeViewModel.currentPhoneNumber,
                bindingEmail.etEmail.text.toString()
            )
            alert.dismiss()
        }
    }

    /**
     * HmsInstanceId.getToken blocks, so it runs on Dispatchers.IO inside lifecycleScope.
     * TextUtils.isEmpty also covers null, so a missing or empty token is neither sent to the view
     * model nor passed to PushNotifications.
     */
    fun getHMSRegistrationToken() = lifecycleScope.launch(Dispatchers.IO) {
        try {
            val token =
                HmsInstanceId.getInstance(requireContext())
                    .getToken("YOUR_HMS_APP_ID", "HCM");
            if (!TextUtils.isEmpty(token)) {
                smsCodeViewModel.sendRegistrationToken(token)
                PushNotifications.updatePushNotificationToken(token)
            }
        } catch (e: ApiException) {

            // Only ApiException is caught. For this one listed number an empty token is still
            // sent; for any other number the saved push-notification setting is turned off.
            if (args.userPhoneNumber == "5550100000") {
                smsCodeViewModel.sendRegistrationToken("");
            } else {
                smsCodeViewModel.preferences.setKeyUserSavedPushNotification(false)
            }
        }
    }

    /**
     * Swaps the submit button, title and option buttons for the countdown, then starts the timer
     * from onViewCreated again. The timer counts from the full resendTimeoutMillis each time.
     */
    fun showResendOptions() {
        binding.countdownText.visibility = View.VISIBLE
        binding.countdownHint.visibility = View.VISIBLE
        binding.submitButton.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.buttonsContainer.visibility = View.GONE
        timer.start()
    }


    /**
     * The !! requires etOtp to hold a value; with none it throws NullPointerException. The phone
     * number here comes from args rather than currentPhoneNumber, and onViewCreated sets the two
     * equal.
     */
    fun submitSmsCode() {
        smsCodeViewModel.sendSmsCode(
            true,
            args.userPhoneNumber,
            binding.etOtp.otpValue!!
        )
    }
}
