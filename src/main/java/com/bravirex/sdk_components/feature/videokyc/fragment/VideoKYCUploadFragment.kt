/*
 * Plays back a recorded video on a TextureView while a view model uploads it, then routes the user
 * by the upload outcome. The video path from the fragment arguments feeds both the player, which
 * is built once the texture surface exists, and the view model factory. State collection runs in
 * the view lifecycle scope. Uploading shows the consent panel, Success advances to the next step,
 * and Error pops back before opening an error screen. The back press and the cancel button both
 * open the exit screen instead of leaving directly.
 */
package com.bravirex.sdk_components.feature.videokyc.fragment

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideoKycUploadBinding
import com.bravirex.sdk_components.common.mappers.toErrorScreenInputData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature.videokyc.viewmodel.VideoKYCViewModel
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import kotlinx.coroutines.launch

internal class VideoKYCUploadFragment : BaseVerificationFragment(
    R.layout.metamap_fragment_video_kyc_upload
) {
    companion object {}

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, darkText: Boolean) {
        // The caller's darkText value is ignored, so the powered-by view always gets light text on
        // this screen.
        super.initPoweredByView(poweredBy, false)
    }

    override val screenName: String
        get() = "videoUpload"


    val binding by viewBinding(MetamapFragmentVideoKycUploadBinding::bind)

    /**
     * The arguments must hold the path. The non-null assertion throws otherwise, and because the
     * view model factory reads it, the first access to the view model fails too.
     */
    private val path by lazy { requireArguments().getString("ARG_VIDEO_PATH")!! }
    val frontLens by lazy { requireArguments().getBoolean("ARG_FRONT_LENS") }
    val frameTime by lazy { requireArguments().getInt("ARG_VIDEO_FRAME_TIME") }

    /**
     * The dependency modules are asserted non-null, so DependencyProvider must be set up before
     * the first state collection in onViewCreated touches this view model.
     */
    private val videoUploadVm: VideoKYCViewModel by viewModels {
        viewModelFactory {
            initializer {
                VideoKYCViewModel(
                    videoRepo = DependencyProvider.repoModule!!.videoKYCRepo.value,
                    path = path,
                    prefetchDataHolder = DependencyProvider.toolsModule!!.prefetchDataHolder,
                    dispatcher = DependencyProvider.appModule!!.defaultDispatchers
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player and its Surface exist only while the texture does. The listener keeps them in
        // fields so the destroyed callback can release both.
        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            private var activePlayer: MediaPlayer? = null
            private var activeSurface: Surface? = null

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                val myPlayer = MediaPlayer()
                activePlayer = myPlayer
                val playerSurface = Surface(surface)
                activeSurface = playerSurface
                myPlayer.setSurface(playerSurface)
                myPlayer.setDataSource(requireContext(), Uri.parse(path))
                myPlayer.setOnPreparedListener { player -> player.start() }
                // prepare() blocks the main thread until the data source is ready. Playback starts
                // from the prepared listener set above.
                myPlayer.prepare()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            // The player is released before the Surface it draws into. Returning true lets the
            // TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                activePlayer?.release()
                activePlayer = null
                activeSurface?.release()
                activeSurface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

        }

        viewLifecycleOwner.lifecycleScope.launch {
            videoUploadVm.state.collect { state ->
                when (state) {
                    is VideoKYCViewModel.State.Error -> {
                        val err = state.error.type

                        // The first pop always leaves this screen. The error screen is pushed only
                        // after the pops, so backing out of it lands on the screen the pops
                        // reached.
                        navigation.navigateUp()
                        // Face-related errors go back one more screen
                        if (listOf(
                                MediaVerificationError.SELFIE_VIDEO_MULTIPLE_FACES,
                                MediaVerificationError.SELFIE_VIDEO_NO_FACE,
                                MediaVerificationError.SELFIE_VIDEO_MASK_DETECTED
                            ).contains(err)) {
                            navigation.navigateUp()
                        }

                        navigation.navigateTo(
                            BaseErrorFragment.createDestination(
                                err.toErrorScreenInputData(requireContext())
                            )
                        )
                        // The panel is hidden after navigation has been requested, so it does not
                        // stay visible if this view survives.
                        binding.videoKYCConsentParent.isVisible = false
                    }

                    is VideoKYCViewModel.State.Uploading -> binding.videoKYCConsentParent.isVisible = true

                    is VideoKYCViewModel.State.Success -> {
                        navigation.goToNextStep()
                        binding.videoKYCConsentParent.isVisible = false
                    }

                }
            }
        }

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed. Because
        // it is enabled from the start, it takes every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigation.navigateTo(ExitFragment.create())
                }
            }
        )

        // The debounced listener keeps rapid taps from pushing several exit screens.
        binding.ivCancel.setDebouncedClickListener {
            navigation.navigateTo(ExitFragment.create())
        }
    }
}
