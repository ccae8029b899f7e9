/*
 * Runs the sign-in screen: it shows a security notice, requests permission to receive SMS and then
 * to post notifications, collects a phone number, and opens code verification once the view model
 * accepts the number. Granting SMS access chains into the notification request. Denying it leads
 * to a retry prompt or, once the system stops asking, to a dialog that opens app settings. Each
 * edit to the phone field is saved in the view model, and a stored number is written back into the
 * field. The verification result arrives through an observed LiveData and either navigates onward
 * or shows an error.
 */
package com.obvaza.app.ui.signin

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import coil.load
import com.obvaza.app.R
import com.obvaza.app.databinding.AlertHelperSecurityBinding
import com.obvaza.app.databinding.FragmentSignInBinding
import com.obvaza.app.navigateSafely
import com.obvaza.app.utils.AfterTextChanged
import com.obvaza.app.utils.AlertDialogHelper
import com.obvaza.app.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment<FragmentSignInBinding>() {

    /**
     * The view model is scoped to this fragment, so the saved phone number survives recreation of
     * the view.
     */
    val viewModel by viewModels<SignInViewModel>()

    /**
     * Both launchers are registered as property initializers because registerForActivityResult
     * must be called before the fragment reaches the started state.
     */
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            // A notification denial only brings up a retry prompt. Unlike the SMS path, there is
            // no settings fallback here.
            messageNotification()
        }
    }

    private val smsPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // The notification prompt is requested only after SMS access is granted, so the two
            // system prompts never appear at the same time.
            launchPermissions()
        } else {
            // The rationale check returns false once the user has chosen not to be asked again, so
            // the settings dialog becomes the only way left to grant access.
            if (shouldShowRequestPermissionRationale(Manifest.permission.RECEIVE_SMS)) {
                messageSMS()
            } else {
                messageDenied(getString(R.string.sms_permission_denied))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDialog()

        // This runs on every view creation. If SMS access is already granted, the callback
        // receives true and goes straight on to the notification request.
        smsPermissionLauncher.launch(Manifest.permission.RECEIVE_SMS)
        viewModel.startEvent(getString(R.string.signIn))

        binding.titleView.movementMethod = LinkMovementMethod.getInstance()

        binding.ivBg.load(R.drawable.bg_sign_in)

        binding.submitButton.setOnClickListener {
            viewModel.checkIsValidNumber()
        }

        binding.phoneLayout.phoneView.addTextChangedListener(object : AfterTextChanged() {
            override fun onAfterTextChanged(s: String) {
                // The button is enabled only at exactly 10 characters: 9 or 11 keep it disabled.
                // The text is saved on every change, whatever its length.
                binding.submitButton.isEnabled = s.length == 10
                viewModel.savePhone(s)
            }
        })

        binding.phoneLayout.infoView.setOnClickListener {
            showDialog()
        }

        viewModel.phoneNumberLiveData.observe(viewLifecycleOwner) {
            // An empty or null value is skipped so the field is not cleared. Calling setText fires
            // the listener above, which updates the button state again.
            if (!it.isNullOrEmpty()) {
                binding.phoneLayout.phoneView.setText(it)
            }
        }

        // A success hands isNewUser to goToVerifyCode, an error goes to showErrorMessage, and the
        // loading state drives the loader dialog.
        viewModel.verificationCodeLiveData.observe(viewLifecycleOwner, EventObserver { viewModelResult ->
            handleViewModelResult(
                result = viewModelResult,
                onSuccess = ::goToVerifyCode,
                onError = ::showErrorMessage,
                toggleLoading = loader::handleLoaderDialog
            )
        })
    }

    private fun goToVerifyCode(isNewUser: Boolean) {
        viewModel.endEvent(getString(R.string.signIn))
        // The number passed on is the current text of the field, not the copy held by the view
        // model.
        Navigation.findNavController(requireView()).navigateSafely(SignInFragmentDirections.showSmsCodeVerification(
            binding.phoneLayout.phoneView.text.toString(),
            isNewUser
        ))
    }

    // Opens this app's page in the system settings so a denied permission can be granted by hand.
    private fun intentSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        startActivity(intent)
    }

    fun launchPermissions() {
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun launchPermissionsSms() {
        smsPermissionLauncher.launch(Manifest.permission.RECEIVE_SMS)
    }

    private fun messageNotification() {
        val message = getString(R.string.notification_permission_required)
        AlertDialogHelper(requireContext(), message).apply {
            setPositiveButtonText(getString(android.R.string.ok)) { launchPermissions() }
            setNegativeButton(android.R.string.cancel, null)
        }.build().show()
    }

    private fun messageSMS() {
        val message = getString(R.string.sms_permission_required)
        AlertDialogHelper(requireContext(), message).apply {
            setPositiveButtonText(getString(android.R.string.ok)) { launchPermissionsSms() }
            setNegativeButton(android.R.string.cancel, null)
        }.build().show()
    }

    fun messageDenied(message : String) {
        val alertDialog = AlertDialogHelper(requireContext(), message).apply {
            setPositiveButtonText("ir ajustes") { intentSettings() }
            setNegativeButton(android.R.string.cancel, null)
        }
        alertDialog.build().show()
    }

    private fun showDialog() {
        // The variable is declared before the dialog is built so the close icon's click listener
        // can capture it and dismiss the dialog later.
        var dialog: Dialog? = null

        val mDialogView = LayoutInflater.from(requireContext()).inflate(R.layout.alert_helper_security, null, false)
        val dialogBinding = AlertHelperSecurityBinding.bind(mDialogView)
        dialogBinding.imageView.setOnClickListener { dialog?.dismiss() }

        dialog = Dialog(requireContext(), R.style.AlertDialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(dialogBinding.root)
            setCancelable(true)
        }
        dialog.show()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
