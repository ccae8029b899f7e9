/*
 * Runs the verification status screen. On view creation it records the process step, requests the
 * status and starts a Mixpanel timer, then observes statusResult. Each result goes to
 * statusResponse or to showErrorMessage. statusResponse asks again while the user is not verified.
 * On a verified, rejected or review-needed result it tracks the timed event and navigates. On a
 * cancelled result it shows a dialog that leads back to the verification screen.
 */
package com.obvaza.app.ui.mativerificationstatus

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentVerificationStatusBinding
import com.obvaza.app.navigateSafely
import com.obvaza.app.utils.AlertDialogHelper
import dagger.hilt.android.AndroidEntryPoint
import obvaza.domain.api.response.VerificationStatus

@AndroidEntryPoint
class VerificationStatusFragment : Hilt_VerificationStatusFragment<FragmentVerificationStatusBinding>() {
    val viewModel by viewModels<VerificationStatusViewModel>()

    private fun statusResponse(status : VerificationStatus) {
        when(status.status){
        // The new result comes back through the observer into this method, so requests repeat
        // until another status arrives. This code adds no delay or limit.
        VerificationStatus.Status.NOT_VERIFIED -> viewModel.getStatus()
        VerificationStatus.Status.VERIFIED -> {
            viewModel.mixpanel.track(getString(R.string.matiVerification))
            // Navigation action id
            findNavController().navigate(R.id.toStatusSuccessFragment)
        }
        VerificationStatus.Status.REJECTED -> {
            viewModel.mixpanel.track(getString(R.string.matiVerification))
            // The boolean is what tells the shared error screen apart: true for rejected, false
            // for review-needed.
            val action = VerificationStatusFragmentDirections.ToStatusErrorFragment(true)
            findNavController().navigateSafely(action)
        }
        VerificationStatus.Status.REVIEW_NEEDED -> {
            viewModel.mixpanel.track(getString(R.string.matiVerification))
            val action = VerificationStatusFragmentDirections.ToStatusErrorFragment(false)
            findNavController().navigateSafely(action)
        }
        VerificationStatus.Status.CANCELLED -> {
            // Cancelled is the only handled outcome that does not call track.
            val dialog =  AlertDialogHelper(requireContext(),getString(R.string.verify_error))
            dialog.setPositiveButton(android.R.string.ok) {
                // Navigation action id
                findNavController().navigate(R.id.toMatiFragment)
            }
            dialog.build().show()
        }
        else -> {}
        }
    }



    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateCurrentProcess("mati-configuration-information-done")
        viewModel.getStatus()
        // The timer starts after getStatus and uses the same event name that track sends later.
        // This lets Mixpanel record how long verification took.
        viewModel.mixpanel.timeEvent(getString(R.string.matiVerification))
        binding.statusText.setOnClickListener(FragmentClickListener(this, 21)) // VERIFICATION_STATUS_INDEX
        // Observing with viewLifecycleOwner ties delivery to the view. Results stop reaching
        // statusResponse once the view is destroyed.
        viewModel.statusResult.observe(viewLifecycleOwner){
            handleViewModelResult(it, ::statusResponse, ::showErrorMessage)
        }
    }
}
