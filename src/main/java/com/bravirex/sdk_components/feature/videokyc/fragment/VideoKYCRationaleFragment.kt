/*
 * Shows a three-page pager of video KYC rationale messages, with a tab-strip page indicator, and
 * reacts to button clicks that come through a view model shared with the activity. A
 * secondary-button click moves the pager one page forward. A primary-button click navigates to the
 * camera screen and passes along the consent data read from this fragment's arguments. After each
 * click is handled, the state is set back to Initial so the same click is not acted on twice.
 */
package com.bravirex.sdk_components.feature.videokyc.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideoKycRationaleBinding
import com.bravirex.sdk_components.common.models.clean.videokyc.VideoKycFlowData
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.videokyc.adapter.RationaleAdapter
import com.bravirex.sdk_components.feature.videokyc.data.RationaleFragmentButtonData
import com.bravirex.sdk_components.feature.videokyc.data.RationaleMessage
import com.bravirex.sdk_components.feature.videokyc.viewmodel.VideoKYCRationaleFragmentViewModel
import kotlinx.coroutines.launch

internal class VideoKYCRationaleFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_video_kyc_rationale) {

    /**
     * Binds to the layout that is already inflated; requireView throws if the binding is used
     * before the view exists or after it is destroyed.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentVideoKycRationaleBinding.bind(fragment.requireView())
    }

    override val screenName: String
        get() = "videoConsentRational"

    /**
     * Activity-scoped, so the state outlives this fragment's view and is shared with any other
     * fragment of the same activity.
     */
    private val viewModel: VideoKYCRationaleFragmentViewModel by activityViewModels()

    /**
     * Read once, on first use; requireArguments throws if there is no arguments bundle at all,
     * while a missing key falls back to a VideoKycFlowData built from an empty string.
     */
    private val consent: VideoKycFlowData by lazy {
        requireArguments().getParcelable<VideoKycFlowData>("argVideoConsent")
            ?: VideoKycFlowData("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first two pages carry only a secondary Next button, and only the last page carries
        // the primary open-camera button.
        binding.rationaleMessagePager.adapter = RationaleAdapter(
            this@VideoKYCRationaleFragment,
            listOf(
                RationaleMessage(
                    imageRes = R.drawable.metamap_ic_videokyc_rationale_essage_1,
                    message = R.string.metamap_label_video_kyc_instruction_1,
                    secondaryButtonData = RationaleFragmentButtonData(
                        label = R.string.metamap_label_next,
                        leftIcon = null
                    )
                ),
                RationaleMessage(
                    imageRes = R.drawable.metamap_ic_videokyc_rationale_essage_2,
                    message = R.string.metamap_label_video_kyc_instruction_2,
                    secondaryButtonData = RationaleFragmentButtonData(
                        label = R.string.metamap_label_next,
                        leftIcon = null
                    )
                ),
                RationaleMessage(
                    imageRes = R.drawable.metamap_ic_videokyc_rationale_essage_3,
                    message = R.string.metamap_lable_video_kyc_instruction_3,
                    primaryButtonData = RationaleFragmentButtonData(
                        label = R.string.metamap_button_open_camera,
                        leftIcon = R.drawable.metamap_ic_camera
                    )
                )
            )
        )

        // The empty configure lambda leaves the tabs without titles, so they act only as position
        // dots; attach needs the pager adapter to be set already, which is why it follows the
        // adapter assignment.
        TabLayoutMediator(binding.pageIndicator, binding.rationaleMessagePager) { _, _ -> }.attach()

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    is VideoKYCRationaleFragmentViewModel.State.PrimaryButtonClick -> {
                        openCameraButtonClickListener()
                        // Without this reset, a later collection, such as after the view is
                        // recreated, could see the stale click and navigate again.
                        viewModel.mutableState.value = VideoKYCRationaleFragmentViewModel.State.Initial
                    }

                    is VideoKYCRationaleFragmentViewModel.State.SecondaryButtonClick -> {
                        nextButtonClickListener()
                        viewModel.mutableState.value = VideoKYCRationaleFragmentViewModel.State.Initial
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * With 3 pages and currentItem 1, the check is 2 < 3, so the pager moves to page 2; on page 2
     * the check is 3 < 3, so nothing happens. With no adapter, maxIndex is 0 and the pager never
     * moves.
     */
    private fun nextButtonClickListener() {
        val currentIndex = binding.rationaleMessagePager.currentItem
        val maxIndex = binding.rationaleMessagePager.adapter?.itemCount ?: 0
        if (currentIndex + 1 < maxIndex) {
            binding.rationaleMessagePager.setCurrentItem(currentIndex + 1, true)
        }
    }

    /**
     * The consent object is forwarded unchanged under the camera fragment's argument key, so the
     * camera screen receives the same flow data this screen was given.
     */
    private fun openCameraButtonClickListener() {
        navigation.navigateTo(
            MetamapDestination(
                actionId = R.id.toVideoKYCCamera,
                args = Bundle().apply {
                    putParcelable("videoKYCCameraFragmentArgKeyForConsent", consent)
                }
            )
        )
    }

    companion object
}
