/*
 * Shows the voice liveness hint screen. Once the view exists, it reads the token held by the
 * biometric runtime repository and shows it with spaced dashes. It also wires the primary button
 * to a FragmentClickListener built with this fragment and the code 15.
 */
package com.bravirex.sdk_components.feature.voice_liveness

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVoiceLivenessHintBinding
import com.bravirex.sdk_components.common.repo.BiometricRuntimeRepo
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener

class VoiceLivenessHintFragment : BaseVerificationFragment(R.layout.metamap_fragment_voice_liveness_hint) {

    /**
     * The binding is made on first access from requireView(), so it may only be read while the
     * fragment's view exists.
     */
    private val binding: MetamapFragmentVoiceLivenessHintBinding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentVoiceLivenessHintBinding.bind(fragment.requireView())
    }

    override val screenName: String = "voiceLivenessHint"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the repository module has not been set before this screen is shown.
        val biometricRuntimeRepo: BiometricRuntimeRepo =
            DependencyProvider.repoModule!!.biometricRuntimeRepo.value
        val verifiedToken: String? = biometricRuntimeRepo.token
        // A token such as "12-34" is shown as "12 - 34", and a null token leaves the text null.
        binding.tvLivenessNumbers.text = verifiedToken?.replace("-", " - ")
        binding.btnActionPrimary.setOnClickListener(FragmentClickListener(this, 15))
    }

    companion object
}
