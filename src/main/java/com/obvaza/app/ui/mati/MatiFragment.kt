/*
 * Starts the identity verification step by loading the user, then the verification status, and
 * either skipping ahead or preparing the verification button. The user result triggers a status
 * request, and the status result decides between navigating to the waiting screen and passing the
 * user's ids to the button as metadata. A help dialog opens on start while isActive is true; pause
 * and destroy dismiss it and clear the flag. Observers are guarded by hasObservers so that
 * repeated starts do not stack them.
 */
package com.obvaza.app.ui.mati

import android.app.Dialog
import android.view.LayoutInflater
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.bravirex.metamap_sdk.Metadata
import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.AlertHelperMatiBinding
import com.obvaza.app.databinding.FragmentStartMatiBinding
import com.obvaza.app.ui.mativerificationstatus.VerificationStatusViewModel
import com.obvaza.app.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import obvaza.domain.api.response.User
import obvaza.domain.api.response.VerificationStatus

@AndroidEntryPoint
internal class MatiFragment : Hilt_MatiFragment<FragmentStartMatiBinding>() {

    private val startViewModel: StartMatiViewModel by viewModels()
    private val verificationViewModel: VerificationStatusViewModel by viewModels()
    private var user: User? = null
    /**
     * Starts true and is only ever set to false (on pause or destroy), so the help dialog appears
     * only on the first start of this instance.
     */
    private var isActive = true

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
        matiDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        isActive = false
        matiDialog?.dismiss()
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts; any result,
     * including a cancelled one, leads to the waiting screen.
     */
    private val verificationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        navigateToSuccess()
    }

    override fun onStart() {
        super.onStart()

        with(startViewModel) {
            getUser()
            mixpanel.track(getString(R.string.matiConfig))

            // onStart runs on every return to the screen, so without this check each return would
            // attach another observer and handle each result again.
            if (!userResult.hasObservers()) {
                // On success the user is passed to verificationStatus, which stores it and
                // requests the status, chaining the two calls.
                userResult.observe(viewLifecycleOwner, EventObserver { result ->
                    handleViewModelResult(result, ::verificationStatus, ::showErrorMessage, loader::handleLoaderDialog)
                })
            }
        }

        // Same guard as above; the status result is routed to statusResponse.
        if (!verificationViewModel.statusResult.hasObservers()) {
            verificationViewModel.statusResult.observe(viewLifecycleOwner) { result ->
                handleViewModelResult(result, ::statusResponse, ::showErrorMessage)
            }
        }

        if (isActive) {
            // A failure to record the process step is printed and ignored, so the help dialog
            // still opens.
            try {
                startViewModel.updateCurrentProcess("mati-configuration-information-start")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val mDialogView = LayoutInflater.from(requireContext()).inflate(R.layout.alert_helper_mati, null, false)
            val dialogBinding: AlertHelperMatiBinding = AlertHelperMatiBinding.bind(mDialogView)
            val matiDialogBuilder = Dialog(requireContext(), R.style.ThemeOverlay_Base_Dialog_Light)
            dialogBinding.imageView.setOnClickListener { matiDialogBuilder.dismiss() }
            matiDialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)
            matiDialogBuilder.setContentView(dialogBinding.root)
            matiDialogBuilder.setCancelable(true)
            matiDialogBuilder.show()

            // Kept so onPause and onDestroy can dismiss the dialog while it is showing.
            matiDialog = matiDialogBuilder
        }

        // Marks steps one and two as selected and step three as not selected; texts are cleared
        // and tints removed so the circle drawables show unchanged.
        binding.stepsContinuation.stepOne.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.circle_selected)
        binding.stepsContinuation.lineOne.background =
            ContextCompat.getDrawable(requireContext(), R.color.gray)
        binding.stepsContinuation.stepTwo.text = ""
        binding.stepsContinuation.stepTwo.backgroundTintList = null
        binding.stepsContinuation.stepTwo.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.circle_selected)
        binding.stepsContinuation.lineTwo.background =
            ContextCompat.getDrawable(requireContext(), R.color.gray)

        binding.stepsContinuation.lineThree.background =
            ContextCompat.getDrawable(requireContext(), R.color.gray)
        binding.stepsContinuation.stepThree.text = ""
        binding.stepsContinuation.stepThree.backgroundTintList = null
        binding.stepsContinuation.stepThree.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.circle_not_selected)
    }

    private fun navigateToSuccess() {
        startViewModel.mixpanel.track(getString(R.string.matiConfig))
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_navigation_mati_to_verification_status_wait))
    }

    private fun verificationStatus(user: User) {
        // Stored for statusResponse, which needs the ids to build the verification metadata.
        this.user = user

        verificationViewModel.getStatus()
    }

    private fun statusResponse(status: VerificationStatus) {
        // VERIFIED goes straight to the waiting screen; every other status prepares the
        // verification button instead.
        when (status.status) {
            VerificationStatus.Status.VERIFIED -> {
                navigateToSuccess()
            }
            else -> {
                // A null id or registryUuid is sent as an empty string rather than left out of the
                // metadata.
                user?.let { binding.btnMati.setParams(
                    verificationLauncher,
                    requireActivity(),
                    //  MetaMap credentials
                    "YOUR_METAMAP_CLIENT_ID",
                    "YOUR_METAMAP_FLOW_ID",
                    //  Metadata
                    Metadata.Builder()
                        .additionalData("registryUuid", it.registryUuid.orEmpty())
                        .additionalData("id", it.id ?: "")
                        .build(),
                ) } ?: run {
                    // With no stored user, the user is fetched again, which leads back here
                    // through verificationStatus once a status arrives.
                    startViewModel.getUser()
                }
            }
        }
    }

    /**
     * Null until the first help dialog is shown.
     */
    private var matiDialog: Dialog? = null

    companion object {

        private const val INITIAL_VALUE = 0
    }
}
