package com.bravirex.sdk_components.feature.liveness

import android.media.MediaPlayer
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.videokyc.fragment.VideoKYCPreviewFragment

// Shared completion listener; type 0 belongs to the liveness preview, any other to the video KYC preview
class MediaCompletionListener(
    private val fragment: BaseVerificationFragment,
    private val type: Int,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        // The type must match the fragment passed in. A mismatched pair throws ClassCastException
        // on completion.
        when (type) {
            0 -> (fragment as VideoLivenessPreviewFragment).view
            else -> (fragment as VideoKYCPreviewFragment).view
        }
    }
}
