/*
 * Shows the final screen of a successful verification. After the layout is bound, onViewCreated
 * fills in the title and button text and swaps the subtitle when the ALL_STEPS_SKIPPED argument is
 * true. It hands the button's clicks to FragmentClickListener. A back press does not navigate
 * back; it calls navigation.completeVerification, so leaving by back finishes the flow.
 */
package com.bravirex.sdk_components.featue_common.ui.common

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVerifiedBinding
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView
import com.bravirex.sdk_components.widget.appearance.TitleTextView
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class VerificationSuccessFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_verified) {

    override val screenName: String
        get() = "verificationSuccess"

    // Binds the layout; every view with an id must be present, otherwise the missing id is reported
    private val binding: MetamapFragmentVerifiedBinding by FragmentViewBindingProperty { fragment: Fragment ->
        val view = fragment.requireView()
        // As on the exit screen, missingId tracks the view being looked up, so the throw below
        // names the first absent one.
        var missingId = R.id.btnActionPrimary
        val btnActionPrimary = ViewBindings.findChildViewById<MetamapIconButton>(view, missingId)
        if (btnActionPrimary != null) {
            val root = view as BackgroundConstraintLayout
            missingId = R.id.ivMain
            // ivMain is only required to exist; the binding stores the root, the button, the
            // subtitle and the title.
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
                missingId = R.id.tvSubtitle
                val tvSubtitle = ViewBindings.findChildViewById<SubTitleTextView>(view, missingId)
                if (tvSubtitle != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById<TitleTextView>(view, missingId)
                    if (tvTitle != null) {
                        return@FragmentViewBindingProperty MetamapFragmentVerifiedBinding(
                            root,
                            btnActionPrimary,
                            tvSubtitle,
                            tvTitle
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Read once on first use. requireArguments throws IllegalStateException if the fragment was
     * created without arguments, while a Bundle lacking the key gives false.
     */
    private val allStepsSkipped: Boolean by lazy {
        requireArguments().getBoolean(ALL_STEPS_SKIPPED, false)
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)

        toolbar.setCloseImageVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When false, the subtitle keeps the text set in the layout.
        if (allStepsSkipped) binding.tvSubtitle.setText(R.string.metamap_lebal_completed_reusage)

        binding.btnActionPrimary.setText(requireContext().getString(R.string.metamap_label_done))
        binding.btnActionPrimary.setOnClickListener(FragmentClickListener(this, 1))
        binding.tvTitle.text = this.requireContext().getString(R.string.metamap_label_you_are_done)

        // The callback is enabled from the start and tied to viewLifecycleOwner. It replaces the
        // default back behaviour only while this view exists and is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigation.completeVerification()
                }
            }
        )
    }

    companion object {
        /**
         * Argument key; a caller must store a Boolean under it for the subtitle swap to happen.
         */
        private const val ALL_STEPS_SKIPPED = "ALL_STEPS_SKIPPED"
    }
}
