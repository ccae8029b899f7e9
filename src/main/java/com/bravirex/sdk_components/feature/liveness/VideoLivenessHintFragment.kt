/*
 * Shows the liveness hint screen: once the view exists, it plays a bundled raw video on a loop in
 * the round video view and wires the primary button to the shared fragment click handler.
 */
package com.bravirex.sdk_components.feature.liveness

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener

internal class VideoLivenessHintFragment : BaseVerificationFragment(R.layout.metamap_fragment_video_liveness_hint) {

    /**
     * HintBindingInitializer calls requireView(), so binding is usable only while the fragment has
     * a view, as in onViewCreated.
     */
    private val binding by FragmentViewBindingProperty(HintBindingInitializer())

    override val screenName: String = "videoLivenessHint"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val uri = "android.resource://${requireContext().packageName}/${R.raw.ic_liveness}".toUri()
            rvvLivenessHint.playLooping(uri)
            // Shared click handler; 11 selects this screen's action
            btnActionPrimary.setOnClickListener(FragmentClickListener(this@VideoLivenessHintFragment, 11))
        }
    }

    companion object
}
