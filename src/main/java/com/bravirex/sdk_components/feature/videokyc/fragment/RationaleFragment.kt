/*
 * Shows a rationale screen built from a RationaleMessage passed in the fragment arguments: an
 * image, a subtitle and up to two action buttons. The fragment does no navigation itself: clicking
 * a button writes a fixed State into the view model shared with the activity, so anything
 * observing that view model reacts. The toolbar's back image is hidden, so this screen offers no
 * back action there.
 */
package com.bravirex.sdk_components.feature.videokyc.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentRationaleBinding
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.videokyc.data.RationaleFragmentButtonData
import com.bravirex.sdk_components.feature.videokyc.data.RationaleMessage
import com.bravirex.sdk_components.feature.videokyc.viewmodel.VideoKYCRationaleFragmentViewModel
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class RationaleFragment : BaseVerificationFragment(R.layout.metamap_fragment_rationale) {
    override val screenName: String = "rationaleMessageScreen"

    /**
     * Binds against requireView(), so it can only be read while the view exists, as in
     * onViewCreated.
     */
    val binding: MetamapFragmentRationaleBinding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentRationaleBinding.bind(fragment.requireView())
    }

    /**
     * Read once, on first access; it is null if the argument is absent, and then onViewCreated
     * leaves the whole layout untouched.
     */
    private val rationaleMessage by lazy {
        requireArguments().getParcelable<RationaleMessage>(
            ARG_RATIONALE_FRAGMENT_KEY
        )
    }

    /**
     * Scoped to the activity, so the click state set here is seen by the host and outlives this
     * fragment.
     */
    private val viewModel: VideoKYCRationaleFragmentViewModel by activityViewModels()

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setBackImageVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rationaleMessage?.let { rationaleMessage ->
            with(binding) {
                ivMessageImage.setImageResource(rationaleMessage.imageRes)
                ivMessageSubtitle.setText(rationaleMessage.message)
                // A button with no data is not touched, keeping whatever visibility the layout
                // gives it.
                rationaleMessage.primaryButtonData?.let {
                    setupButton(
                        btnActionPrimary,
                        it,
                        VideoKYCRationaleFragmentViewModel.State.PrimaryButtonClick
                    )
                }
                rationaleMessage.secondaryButtonData?.let {
                    setupButton(
                        btnActionSecondary,
                        it,
                        VideoKYCRationaleFragmentViewModel.State.SecondaryButtonClick
                    )
                }
            }
        }
    }

    private fun setupButton(
        button: MetamapIconButton,
        data: RationaleFragmentButtonData,
        state: VideoKYCRationaleFragmentViewModel.State
    ) {
        button.setText(data.label)
        // The icon is optional; without one the button keeps its default icon.
        data.leftIcon?.let(button::setIconResource)
        // Only a button that received data is made visible here.
        button.isVisible = true
        button.setOnClickListener { viewModel.mutableState.value = state }
    }

    companion object {
        const val ARG_RATIONALE_FRAGMENT_KEY = "rationaleMessageFragmentArgument"
    }
}
