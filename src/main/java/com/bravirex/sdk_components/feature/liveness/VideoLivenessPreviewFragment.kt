/*
 * Plays a recorded liveness video muted and looping on a TextureView, and lets the user either
 * submit it for upload or go back to retake it. Playback needs both a Surface and a MediaPlayer.
 * The texture listener builds the Surface and starts the player, onStart restarts the player if
 * the Surface is still set, and onStop releases the player. Submitting records the current
 * playback position before releasing the player. Back and retry both call
 * AppFileManager.validatePath on the video path before navigating up.
 */
package com.bravirex.sdk_components.feature.liveness

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.adjustVideoAspect
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.liveness.VideoUploadFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class VideoLivenessPreviewFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_liveness_preview) {

    /**
     * The !! makes a missing argument throw on first access; lazy defers reading the arguments
     * until then.
     */
    private val path by lazy { requireArguments().getString(ARG_VIDEO_PATH)!! }
    private val isFrontLens: Boolean by lazy { requireArguments().getBoolean(ARG_FRONT_LENS) }
    private val binding by FragmentViewBindingProperty(PreviewBindingInitializer())
    override val screenName: String
        get() = "LivenessPreview"
    /**
     * Shared between the lifecycle callbacks and the texture listener; onStart checks both to
     * decide whether playback must be restarted.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    /**
     * Ignores isVisible and always passes false, so the powered-by view is hidden on this screen.
     */
    override fun initPoweredByView(poweredBy: View, isVisible: Boolean) {
        super.initPoweredByView(poweredBy, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the override applies only while
        // this screen's lifecycle is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppFileManager.validatePath(path)
                navigation.navigateUp()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // After a stop the Surface can outlive the released player, so playback is rebuilt here.
        // If no Surface exists yet, onSurfaceTextureAvailable starts playback instead.
        if (surface != null && mediaPlayer == null) startPlayback()
    }

    fun startPlayback() {
        // Inside run the receiver is the new player, so the block yields either that player or
        // null, and the result is stored in the field.
        mediaPlayer = MediaPlayer().run {
            try {
                setSurface(surface)
                setDataSource(requireContext(), path.toUri())
                setOnCompletionListener(MediaCompletionListener(this@VideoLivenessPreviewFragment, 0))
                // Synchronous prepare blocks until the source is ready, which lets start follow
                // directly in the same block.
                prepare()
                // Sets both the left and right channels to zero, which mutes playback.
                setVolume(0f, 0f)
                isLooping = true
                adjustVideoAspect(binding.tvTextureView, this, isFrontLens)
                start()
                this
            } catch (e: Exception) {
                // A player that failed setup is released and not kept
                release()
                Log.e(screenName, "Video playback setup failed", e)
                null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivUpload.setDebouncedClickListener {
                dispatchEvent(
                    UserActionEvent(
                        uploadState = Clicked(),
                        currentScreen = screenName,
                        uiElement = "doneButton",
                    )
                )
                // Read before release because the player can no longer be queried afterwards. It
                // falls back to 0 when no player exists and is passed on as frameTime.
                val currentPosition = mediaPlayer?.currentPosition ?: 0
                mediaPlayer?.release()
                mediaPlayer = null
                navigation.navigateTo(
                    VideoUploadFragment.createDestination(
                        path = path,
                        frameTime = currentPosition,
                        isFrontLens = isFrontLens,
                        type = BiometryType.SELFIE_VIDEO,
                    )
                )
            }
            ivRetryCTA.setDebouncedClickListener {
                AppFileManager.validatePath(path)
                navigation.navigateUp()
            }
            tvTextureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    // Drops any earlier Surface and player before creating new ones, so a
                    // recreated texture never leaves a player bound to a stale Surface.
                    surface?.release()
                    surface = Surface(surfaceTexture)
                    mediaPlayer?.release()
                    startPlayback()
                }

                override fun onSurfaceTextureSizeChanged(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                }

                override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                    surface?.release()
                    surface = null
                    // Returning true lets TextureView release the SurfaceTexture itself. The
                    // player is not released here; onStop does that.
                    return true
                }

                override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}

            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Together with the check in onStart, this makes playback resume when the screen returns,
        // provided the Surface is still set.
        mediaPlayer?.run { release() }
        mediaPlayer = null
    }

    internal companion object {
        private const val ARG_VIDEO_PATH = "ARG_VIDEO_PATH"
        private const val ARG_FRONT_LENS = "ARG_FRONT_LENS"
    }
}
