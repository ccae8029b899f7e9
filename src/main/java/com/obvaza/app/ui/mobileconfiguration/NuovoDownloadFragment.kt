/*
 * Runs a device-setup screen with three actions: download an APK, register for an enrollment key
 * that is shown and can be copied, or reject the loan. Each result comes back as view-model
 * LiveData, watched in onViewCreated and routed by handleViewModelResult to a success callback, an
 * error callback and usually the loader. Each onStart re-checks enrollment and loads the active
 * credit. Once the status reads "enrolled", the screen goes to checkout and passes that credit
 * along. The download controller is built in onStart, so the download buttons and the permission
 * callback depend on onStart having run first.
 */
package com.obvaza.app.ui.mobileconfiguration

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentNuovoDownloadBinding
import com.obvaza.app.navigateSafely
import com.obvaza.app.ui.home.HomeViewModel
import com.obvaza.app.utils.AlertDialogHelper
import com.obvaza.app.utils.CustomSnackbar
import com.obvaza.app.utils.DownloadController
import com.obvaza.app.utils.showSnackbarRes
import dagger.hilt.android.AndroidEntryPoint
import obvaza.domain.api.response.Credit
import obvaza.domain.api.response.EnrolledResponse
import obvaza.domain.api.response.NuovoRegisterResponse

@AndroidEntryPoint
class NuovoDownloadFragment : Hilt_NuovoDownloadFragment<FragmentNuovoDownloadBinding>(){

    private val viewModel : MobileConfigurationViewModel by viewModels()
    private val homeViewModel : HomeViewModel by viewModels()
    private lateinit var downloadController: DownloadController
    /**
     * Set only when creditActiveLiveData succeeds; if enrollment is confirmed before that,
     * checkout receives a null "credit" argument.
     */
    private var credit: Credit? = null
    /**
     * Kept so that a new error dialog can dismiss the previous one, and so that onPause can close
     * it.
     */
    private var errorDialog: AlertDialog? = null


    /**
     * Registered as a field because the Activity Result API requires registration before the
     * fragment starts. A denial leads to the app settings screen, which is the only place a
     * permanently denied permission can be changed.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            downloadController.downloadApk()
        } else {
            // El usuario rechazó: ofrecer ir a configuración
            binding.mainLayout.showSnackbarRes(
                R.string.tap_to_grant,
                R.string.permission_denied
            ) {
                openSettings()
            }
        }
    }


    /**
     * Shows the enrollment key and sets a click listener that copies it as plain text with the
     * label "enrollmentKey". Each new result replaces the previous listener.
     */
    private fun enrollment(enrolledResponse: NuovoRegisterResponse){
        binding.txtEnrolledCode.setText(enrolledResponse.enrollmentKey)
        binding.txtEnrolledCode.setVisibility(View.VISIBLE)
        binding.txtEnrolledCode.setOnClickListener {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                "enrollmentKey", enrolledResponse.enrollmentKey
            )
            clipboard.setPrimaryClip(clip)
        }
    }

    /**
     * Shown when verification fails. The "Configurar" button opens the launch intent of the named
     * package, or shows a snackbar when that package has no launch intent.
     */
    private fun errorNuovo(s: String, e: Exception?) {
        val helper = AlertDialogHelper(requireContext(), s)
        helper.setPositiveButtonText("Configurar") {
            val packageManager = requireContext().packageManager
            val intent: Intent? = packageManager.getLaunchIntentForPackage("com.fenvelia.nuovo")

            if (intent != null) {
                startActivity(intent)
            } else {
                CustomSnackbar.make(requireView(), "Aplicación no instalada", 0, false, 48).show()
            }
        }
        // Dismissing the old dialog first stops repeated verification errors from stacking
        // dialogs.
        errorDialog?.dismiss()
        errorDialog = helper.build().apply { show() }

    }

    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        requireActivity().startActivity(intent)
    }

    private fun startPermissionRequest() {
        permissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Any status other than the exact string "enrolled" is only logged, and the user stays on this
     * screen.
     */
    private fun verificationEnrolled(verificationResponse: EnrolledResponse){
        viewModel.loggerDog.i("verificationStatus: " +
                "${verificationResponse.status}, isEnrolled: ")
        // Solo se avanza al checkout cuando el dispositivo ya quedó inscrito
        if (verificationResponse.status == "enrolled") {
            try {
                // The loader is hidden before navigating. A failed navigation is caught and
                // printed, which leaves the user here with the loader already closed.
                loader.handleLoaderDialog(false)
                viewModel.updateCurrentProcess("nuovopay-information-done")
                findNavController().navigate(
                    R.id.action_nuovoDownloadFragment_to_checkoutNuovoFragment,
                    bundleOf("credit" to credit),
                    null
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.mixPanel.track(getString(R.string.nuovoConfig))

        // Resets the installed flag every time the fragment is created.
        viewModel.preferences.setNuovoInstalled(false)
    }

    override fun onStart() {
        super.onStart()

        // Because this runs on every start, coming back from another app triggers a fresh
        // enrollment check.
        viewModel.launchResult(viewModel.verificationResult) { viewModel.verificationEnrolled() }
        // Uses binding, so it relies on the view existing; onStart comes after onViewCreated,
        // which makes this hold.
        downloadController = DownloadController(requireContext(), binding.mainLayout)

        homeViewModel.getActiveCredit()

    }

    override fun onPause() {
        super.onPause()
        errorDialog?.dismiss()
    }

    private fun showNuovoError(s: String, e: Exception?){
        Log.e("TAG", "showNuovoError: $s", e)
        try {
            findNavController().navigateSafely(
                NuovoDownloadFragmentDirections.actionNuovoDownloadFragmentToSetupIssueFragment()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.nuovoEnrollmentResult.observe(viewLifecycleOwner) {
            handleViewModelResult(it, ::enrollment, { message, exception ->
                showErrorMessage(message, exception)
                // The click handler disables this button to block duplicate registration requests,
                // so a failure must enable it again.
                binding.secondButton.isEnabled = true
            }, loader::handleLoaderDialog)
        }
        homeViewModel.creditActiveLiveData.observe(viewLifecycleOwner){
            // No loader callback is passed here, so loading the credit shows no loader.
            handleViewModelResult(it,{ credit = it.credit}, ::showErrorMessage)
        }
        viewModel.verificationResult.observe(viewLifecycleOwner) {
            handleViewModelResult(it,::verificationEnrolled, ::errorNuovo, loader::handleLoaderDialog)
        }
        viewModel.loanRejectedResult.observe(viewLifecycleOwner){
            handleViewModelResult(it,{
                // Rejecting the loan sends the user to the welcome screen.
                findNavController().navigate(R.id.welcomeFragment, null, null)
            }, ::showErrorMessage, loader::handleLoaderDialog)
        }
        // Errors from this LiveData go to the setup-issue screen through showNuovoError.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { handleViewModelResult(it,{}, ::showNuovoError, loader::handleLoaderDialog) }
        binding.thirdButton.setOnClickListener { requestStoragePermission() }
        binding.secondButton.setOnClickListener {
            binding.secondButton.isEnabled = false
            viewModel.launchResult(viewModel.nuovoEnrollmentResult) { viewModel.registerNuovo(requireContext()) }
        }
        binding.firstButton.setOnClickListener {
            viewModel.launchResult(viewModel.loanRejectedResult) { viewModel.rejectLoan() }
        }
    }

    /**
     * The branches are checked in order. On Android 13 and later the download starts without
     * asking for any permission. Below that version, a granted permission downloads at once, and a
     * rationale case shows an explanation snackbar first. Anything else requests the permission
     * directly, and permissionLauncher then handles the answer.
     */
    private fun requestStoragePermission() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                downloadController.downloadApk()
            }
            ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED -> {
                // Ya tiene permiso
                downloadController.downloadApk()
            }
            shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                // Mostrar explicación antes de pedir de nuevo
                binding.mainLayout.showSnackbarRes(R.string.permission_required, R.string.give_permission){
                    startPermissionRequest()
                }
            }
            else -> {
                // Primera vez o permanently denied → pedir directamente
                startPermissionRequest()
            }
        }
    }



}
