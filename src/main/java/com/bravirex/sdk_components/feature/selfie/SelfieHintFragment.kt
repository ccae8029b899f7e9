package com.bravirex.sdk_components.feature.selfie

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelfieHintBinding
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener

/**
 * Selfie Hint fragment [Fragment] : <br/>
 *
 * # Features scope:
 * - Show hint.
 */
internal class SelfieHintFragment : BaseVerificationFragment(R.layout.metamap_fragment_selfie_hint) {

    /**
     * Instance of the `fragment binding` which uses [MetamapFragmentSelfieHintBinding.bind] method
     * to bind the views of the fragment.
     */
    private val binding: MetamapFragmentSelfieHintBinding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentSelfieHintBinding.bind(fragment.requireView())
    }

    override val screenName: String = "selfieHint"

    /**
     * Called immediately after [onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * Sets the click listener of the primary button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs the shared base-class setup before the primary button gets its listener.
        super.onViewCreated(view, savedInstanceState)
        // The integer tells FragmentClickListener which action to run when the primary button is
        // tapped for this fragment.
        binding.btnActionPrimary.setOnClickListener(FragmentClickListener(this, 13))
    }

    /**
     * Empty, but having it lets extension members be declared on SelfieHintFragment.Companion.
     */
    companion object
}
