/*
 * Fits the video to its texture view once the MediaPlayer is prepared. It does this by casting the
 * held fragment according to kind, to reach that fragment's binding, lens flag and frame time. The
 * kind value must match the fragment's actual class, or the cast throws ClassCastException.
 */
package com.bravirex.sdk_components.feature.videokyc.fragment

import android.media.MediaPlayer
import android.os.Build
import com.bravirex.sdk_components.core.utils.adjustVideoAspect
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment

/**
 * Shared [MediaPlayer.OnPreparedListener] for [VideoKYCPreviewFragment] (kind 0, loops playback)
 * and [VideoKYCUploadFragment] (any other kind, shows the stored frame).
 */
internal class VideoKycPlaybackListener(
    private val fragment: BaseVerificationFragment,
    private val kind: Int,
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        when (kind) {
            0 -> {
                val f = fragment as VideoKYCPreviewFragment
                adjustVideoAspect(f.binding.textureView, mediaPlayer, f.frontLens)
                // Preview playback repeats continuously until the player is stopped or released
                // elsewhere.
                mediaPlayer.isLooping = true
                mediaPlayer.start()
            }
            else -> {
                val f = fragment as VideoKYCUploadFragment
                adjustVideoAspect(f.binding.textureView, mediaPlayer, f.frontLens)
                // From API 26, seekTo with SEEK_CLOSEST lands on the frame nearest frameTime,
                // rather than a nearby sync frame. Older devices use the int millisecond overload
                // instead. In this branch playback is never started, so the view shows a still
                // frame.
                if (Build.VERSION.SDK_INT >= 26) {
                    mediaPlayer.seekTo(f.frameTime.toLong(), MediaPlayer.SEEK_CLOSEST)
                } else {
                    mediaPlayer.seekTo(f.frameTime)
                }
            }
        }
    }
}
