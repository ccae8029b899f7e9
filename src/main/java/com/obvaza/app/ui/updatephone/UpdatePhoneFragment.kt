/*
 * Drives the screen that confirms a new phone number with a one-time code. On view creation it
 * loads the person's details through SmsPinCodeViewModel, and that result sends an SMS code to the
 * number from the navigation arguments, while a countdown decides when the resend controls appear.
 * The code is typed or filled by an SMS broadcast receiver, and once complete it goes to
 * UpdatePhoneViewModel.updatePhone, whose response is handled by updateSuccess. Email and WhatsApp
 * resends reuse showResendOption to hide the resend controls and restart the countdown.
 */
package com.obvaza.app.ui.updatephone

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentUpdatePhoneBinding
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.ui.createcredit.smspincode.SmsPinCodeViewModel
import com.obvaza.app.utils.AlertDialogHelper
import com.obvaza.app.utils.CustomSnackbar
import com.obvaza.app.utils.EventObserver
import com.obvaza.app.utils.SmsReceiver
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpURLConnection
import obvaza.domain.api.response.ApiError
import retrofit2.Response

@AndroidEntryPoint
class UpdatePhoneFragment : Hilt_UpdatePhoneFragment<FragmentUpdatePhoneBinding>() {

    private val vm: UpdatePhoneViewModel by viewModels()
    /**
     * Its currentPhoneNumber is the number passed to each send, resend and update call here that
     * takes one.
     */
    val smsPinCodeViewModel: SmsPinCodeViewModel by viewModels()
    private lateinit var smsReceiver: SmsReceiver
    /**
     * Assigned in onViewCreated; being lateinit, showResendOption and confirmUpdate's callers must
     * not reach it before the view is created.
     */
    private lateinit var timer: CountDownTimer
    val navArgs: UpdatePhoneFragmentArgs by navArgs()
    var phone: String? = null
    var pendingCode: String? = null

    override fun onDestroy() {
        // Pairs with the registration at the end of onViewCreated.
        requireActivity().unregisterReceiver(smsReceiver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the chain: its result, observed below through getPersonDetailsHandler, triggers
        // the first SMS code send.
        smsPinCodeViewModel.fetchPersonDetails()

        // Set before any observer or click handler can fire, since every request below reads the
        // number from here.
        smsPinCodeViewModel.currentPhoneNumber = navArgs.phone
        phone = navArgs.phone

        smsPinCodeViewModel.resendResult.observe(viewLifecycleOwner) {
            vm.getVerificationCode(smsPinCodeViewModel.currentPhoneNumber)
        }

        // Email resend result; successEmail shows a confirmation and restarts the countdown only
        // on a 2xx response.
        smsPinCodeViewModel.emailCodeResult.observe(viewLifecycleOwner, EventObserver {
            handleViewModelResult(
                result = it,
                onSuccess = { successEmail(it as Response<Void>) },
                onError = ::showErrorMessage,
                toggleLoading = loader::handleLoaderDialog
            )
        })

        smsPinCodeViewModel.whatsAppCodeResult.observe(viewLifecycleOwner, EventObserver {
            handleViewModelResult(
                result = it,
                onSuccess = { successWhats(it as Response<Void>) },
                onError = ::showErrorMessage,
                toggleLoading = loader::handleLoaderDialog
            )
        })

        smsPinCodeViewModel.personDetailsResult.observe(
            viewLifecycleOwner,
            EventObserver(
                getPersonDetailsHandler(
                    binding = binding,
                    viewModel = smsPinCodeViewModel,
                    fragment = this,
                )
            )
        )

        // On a response, updateSuccess inspects it and handles both successful and error statuses
        // itself.
        vm.updatePhoneResult.observe(viewLifecycleOwner, EventObserver {
            handleViewModelResult(
                result = it,
                onSuccess = ::updateSuccess,
                onError = ::showErrorMessage,
                toggleLoading = loader::handleLoaderDialog
            )
        })

        binding.textFive.apply {
            text = "+52 ${smsPinCodeViewModel.currentPhoneNumber}"
        }

        // Ticks every second until codeTimeoutMillis runs out. For example, 125000 ms left shows
        // "en: 2:05 s", with the seconds zero-padded. A timer left from an earlier view is
        // cancelled first.
        if (::timer.isInitialized) timer.cancel()
        timer = object : CountDownTimer(smsPinCodeViewModel.codeTimeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = millisUntilFinished / 60000
                val seconds = (millisUntilFinished % 60000) / 1000

                binding.textFour.text = String.format("en: %d:%02d s", minutes, seconds)
            }

            // When time runs out the countdown views hide and the resend controls show;
            // showResendOption toggles these same five views back.
            override fun onFinish() {
                binding.imageView.visibility = View.GONE
                binding.textFour.visibility = View.GONE
                binding.resendButton.visibility = View.VISIBLE
                binding.textOne.visibility = View.VISIBLE
                binding.container.visibility = View.VISIBLE
            }
        }

        binding.textThree.setOnClickListener { smsPinCodeViewModel.callForVerification() }
        binding.textTwo.setOnClickListener { smsPinCodeViewModel.whatsappVerification() }
        // Auto-submits once every box of the code is filled, so the user does not need to press the
        // confirm button (which stays disabled after a wrong code).
        binding.etOtp.setOnChangeListener { value, _ ->
            if (binding.etOtp.getOtpValue()?.length == binding.etOtp.otpLength) {
                confirmUpdate()
            }
        }
        binding.resendButton.setOnClickListener {
            // The countdown restarts right away, before the outcome of the send is known.
            smsPinCodeViewModel.sendSmsVerificationCode(smsPinCodeViewModel.currentPhoneNumber)
            showResendOption()
        }
        binding.confirmButton.setOnClickListener {
            confirmUpdate()
        }

        // Back navigation is disabled on this screen
        val callback = object : OnBackPressedCallback(true) {
            // The empty handler consumes the press, so the activity's default back handling does
            // not run while this view's lifecycle is active.
            override fun handleOnBackPressed() {}
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        timer.start()

        // The receiver is given the OTP field, and SMS_RECEIVED broadcasts are delivered to it
        // until the next view replaces it or onDestroy unregisters it.
        if (::smsReceiver.isInitialized) requireActivity().unregisterReceiver(smsReceiver)
        smsReceiver = SmsReceiver(binding.etOtp)

        val filter = IntentFilter("android.provider.Telephony.SMS_RECEIVED")
        requireActivity().registerReceiver(smsReceiver, filter)
    }

    /**
     * Called after a resend by SMS button, email or WhatsApp; restarts the countdown from
     * codeTimeoutMillis.
     */
    fun showResendOption() {
        binding.imageView.visibility = View.VISIBLE
        binding.textFour.visibility = View.VISIBLE
        binding.resendButton.visibility = View.GONE
        binding.textOne.visibility = View.GONE
        binding.container.visibility = View.GONE

        timer.start()
    }

    fun confirmUpdate() {
        // Disabled before the request so repeated taps cannot resubmit; nothing in this class
        // turns it back on.
        binding.confirmButton.isEnabled = false
        // The code is read with !!, so getOtpValue must return a value whenever this runs,
        // including from the OTP change listener.
        vm.updatePhone(
            phone = smsPinCodeViewModel.currentPhoneNumber,
            code = binding.etOtp.getOtpValue()!!
        )
    }

    /**
     * A 2xx response shows a fixed confirmation and restarts the countdown; any other status shows
     * the generic send-error string and leaves the views unchanged.
     */
    private fun successEmail(response: Response<Void>) {
        if (response.isSuccessful) {
            CustomSnackbar.makeWithDuration(
                requireView(),
                "Email enviado",
                0,
                0
            ).show()

            showResendOption()
        } else {
            CustomSnackbar.makeFromResource(
                requireView(),
                R.string.error_trying_to_send_code,
                false,
            ).show()
        }
    }

    /**
     * Same handling as successEmail for the WhatsApp send, differing only in the snackbar text.
     */
    private fun successWhats(response: Response<Void>) {
        if (response.isSuccessful) {
            CustomSnackbar.makeWithDuration(
                requireView(),
                "Codigo enviado",
                0,
                0
            ).show()

            showResendOption()
        } else {
            CustomSnackbar.makeFromResource(
                requireView(),
                R.string.error_trying_to_send_code,
                false,
            ).show()
        }
    }

    /**
     * Only a 204 counts as a completed change: pressing OK clears stored preferences and navigates
     * to the phone number screen. A 2xx other than 204, such as 200, falls through with no visible
     * effect.
     */
    private fun updateSuccess(response: Response<Unit>) {
        if (response.isSuccessful) {
            if (response.raw().code == HttpURLConnection.HTTP_NO_CONTENT) {
                AlertDialogHelper(
                    requireContext(),
                    "Cambio de numero exitoso, " +
                        "vuelve a iniciar sesión con su nuevo número"
                ).apply {
                    setPositiveButton(android.R.string.ok) {
                        vm.preferences.clear()
                        findNavController().navigate(
                            R.id.action_global_action_phoneNumberFragment
                        )
                    }
                }.build()
                    .show()
            }
        } else {
            val gson = Gson()
            val jsonError = response.errorBody()?.string()
            // runCatching turns malformed JSON into null, so a bad or missing error body reaches
            // the else branch instead of throwing.
            val body = runCatching { gson.fromJson(jsonError, ApiError::class.java) }.getOrNull()
            val codeApi = body?.codeApi ?: ""

            // The two listed codes end the session like a success does: after the user
            // acknowledges the message, preferences are cleared and navigation goes to the phone
            // number screen. Every other code shows its message and stays on this screen.
            when (codeApi) {
                "EA0078", "EA0079" -> {
                    val message = getErrorMessage(
                        context = requireContext(),
                        responseCode = codeApi
                    )
                    AlertDialogHelper(requireContext(), message).apply {
                        setPositiveButton(android.R.string.ok) {
                            vm.preferences.clear()
                            findNavController().navigate(R.id.action_global_action_phoneNumberFragment)
                        }
                    }.build()
                        .show()
                }

                else -> {
                    showErrorMessage(
                        getErrorMessage(
                            context = requireContext(),
                            responseCode = codeApi
                        ),
                        null
                    )
                }
            }
        }
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }

}

// Resolves a string resource named after the API error code, with a generic fallback
private fun getErrorMessage(context: Context, responseCode: String): String {
    // getIdentifier returns 0 when the app has no string resource with that name, for example an
    // API code with no matching entry, which selects the fallback text.
    val resId = context.resources.getIdentifier(responseCode, "string", context.packageName)
    return if (resId != 0) context.getString(resId) else "Algo anduvo mal, intenta más tarde."
}

// Once the person's details load, a verification code is requested for the number on the view model
private fun getPersonDetailsHandler(
    binding: FragmentUpdatePhoneBinding,
    viewModel: SmsPinCodeViewModel,
    fragment: UpdatePhoneFragment
): (ViewModelResult<Any?>) -> Unit = {
    fragment.handleViewModelResult(
        result = it,
        onSuccess = { viewModel.sendSmsVerificationCode(viewModel.currentPhoneNumber) },
        onError = fragment::showErrorMessage,
        toggleLoading = fragment.loader::handleLoaderDialog
    )
}
