/*
 * Shows one frame of a recorded liveness video while a view model uploads it, then navigates
 * according to the upload result. The arguments packed by createDestination are read lazily, and
 * they also configure the view model, whose repository depends on the biometry type. A TextureView
 * listener owns a Surface, and preparePlayer builds a MediaPlayer on that Surface and seeks it to
 * the requested frame. onStop releases the player and onStart rebuilds it while the Surface still
 * exists. Collected UI states send analytics events and then either advance the flow or open an
 * error screen.
 */
package com.bravirex.sdk_components.featue_common.ui.liveness

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideoUploadBinding
import com.bravirex.sdk_components.analytics.events.biometric.BiometryUploadEvent
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Failed
import com.bravirex.sdk_components.analytics.events.uploadState.Processed
import com.bravirex.sdk_components.common.mappers.toErrorScreenInputData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.adjustVideoAspect
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class VideoUploadFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_video_upload) {

    override val screenName: String
        get() = "VideoUpload"

    /**
     * Non-null only after a preparePlayer call has succeeded and until the next onStop; every path
     * that clears it releases it first.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Wraps the TextureView's SurfaceTexture; the listener releases the previous wrapper whenever
     * it replaces or drops it.
     */
    private var surface: Surface? = null

    private val videoPath by lazy {
        // The !! throws if the argument is absent; createDestination always puts it.
        requireArguments().getString(ARG_VIDEO_PATH)!!
    }

    private val isFrontLens by lazy {
        requireArguments().getBoolean(ARG_FRONT_LENS)
    }

    private val frameTime by lazy {
        // A position in milliseconds, as MediaPlayer.seekTo expects; getInt yields 0 when the key
        // is missing.
        requireArguments().getInt(ARG_VIDEO_FRAME_TIME)
    }

    private val biometryType by lazy {
        // valueOf throws on an unknown name; createDestination stores type.name, so the value
        // round-trips.
        BiometryType.valueOf(requireArguments().getString(ARG_BIOMETRY_TYPE)!!)
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    /**
     * The visible flag is ignored; false is always passed on.
     */
    override fun initPoweredByView(poweredBy: View, visible: Boolean)
            = super.initPoweredByView(poweredBy, false)

    override fun onStart() {
        super.onStart()
        // After a stop and start the Surface can still exist while the player was released in
        // onStop, so it is rebuilt here. On the first start the Surface is still null, and
        // preparation waits for onSurfaceTextureAvailable.
        if (surface != null && mediaPlayer == null) {
            preparePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private val binding: MetamapFragmentVideoUploadBinding by viewBinding(
        MetamapFragmentVideoUploadBinding::bind
    )

    private val videoUploadVm: VideoUploadVm by viewModels {
        viewModelFactory {
            initializer {

                // Only SELFIE_VIDEO gets the video liveness repository; every other type falls
                // through to the voice one.
                val repository = when(biometryType) {
                    BiometryType.SELFIE_VIDEO -> DependencyProvider.repoModule!!.getVideoLivenessRepo()
                    else -> DependencyProvider.repoModule!!.getVoiceLivenessRepo()
                }

                // The !! accesses throw if DependencyProvider's modules are null when the view
                // model is first requested.
                VideoUploadVm(
                    videoRepo = repository,
                    path = videoPath,
                    prefetchDataHolder = DependencyProvider.toolsModule!!.prefetchDataHolder,
                    biometricRuntimeRepo = DependencyProvider.repoModule!!.biometricRuntimeRepo.value,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launchWhenStarted suspends collection below STARTED, so navigation happens only while
        // the view is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            videoUploadVm.uiState.collect { uiState ->
                when (uiState) {
                    is VideoUploadVm.State.Error -> {
                        val error = uiState.error.type

                        dispatchEvent(
                            BiometryUploadEvent(
                                uploadState = Failed(0, error.id, null),
                                biometryType = biometryType.id,
                            )
                        )

                        // The first navigateUp leaves this screen. For face errors a second
                        // navigateUp pops one more destination and the video file is deleted,
                        // while other errors keep the file. The error screen is then pushed on top
                        // in both cases.
                        navigation.navigateUp()
                        if (error in faceErrors) {
                            navigation.navigateUp()
                            AppFileManager.deleteFile(videoPath)
                        }
                        navigation.navigateTo(
                            BaseErrorFragment.createDestination(
                                fragmentArgument = error.toErrorScreenInputData(requireContext())
                            )
                        )
                    }
                    is VideoUploadVm.State.Success -> {

                        dispatchEvent(
                            BiometryUploadEvent(
                                uploadState = Processed(),
                                biometryType = biometryType.id,
                            )
                        )

                        // Navigation is requested before the file is deleted; nothing later in
                        // this fragment reads videoPath.
                        navigation.goToNextStep()
                        // Удаляем видео
                        AppFileManager.deleteFile(videoPath)
                    }
                    // While uploading the screen stays as it is.
                    VideoUploadVm.State.Uploading -> Unit
                }
            }
        }

        binding.videoTexture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {

            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // A new texture can arrive without a destroy callback for the old one, so the old
                // Surface is released here first to avoid holding two.
                this@VideoUploadFragment.surface?.release()
                this@VideoUploadFragment.surface = Surface(surface)
                preparePlayer()
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // Do nothing
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                this@VideoUploadFragment.surface?.release()
                this@VideoUploadFragment.surface = null
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                // Do nothing
            }
        }

        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back is intercepted for the view's lifetime and opens ExitFragment instead
                    // of popping this screen.
                    navigation.navigateTo(ExitFragment.create())
                }
            })
    }

    private fun preparePlayer() {

        // Both onStart and onSurfaceTextureAvailable call this method, so any existing player is
        // dropped to keep at most one.
        mediaPlayer?.release()
        mediaPlayer = null

        val videoPlayer = MediaPlayer()

        try {
            videoPlayer.apply {
                // setSurface accepts null, which can happen if the texture was destroyed before
                // this call.
                setSurface(surface)
                setDataSource(requireContext(), videoPath.toUri())
                // prepare is synchronous and runs on the calling thread; a failure here or in any
                // step below lands in the catch block.
                prepare()
                adjustVideoAspect(
                    textureView = binding.videoTexture,
                    mediaPlayer = this,
                    isFrontLens = isFrontLens,
                )
                // SEEK_CLOSEST, available from API 26, seeks to the exact frame at frameTime,
                // while the older int overload may settle on a nearby sync frame. start is never
                // called, so the player only holds this position.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    seekTo(frameTime.toLong(), MediaPlayer.SEEK_CLOSEST)
                else
                    seekTo(frameTime)
            }
        } catch (e: Exception) {
            // On failure the new player is released and mediaPlayer stays null, so no preview is
            // shown.
            e.printStackTrace()
            videoPlayer.release()
            return
        }

        // The player is stored only when preparation succeeded, so onStart retries after a failure.
        // onStop releases it.
        mediaPlayer = videoPlayer
    }

    companion object {

        /**
         * The same keys are written by createDestination and read by the lazy properties above.
         */
        private const val ARG_VIDEO_PATH = "ARG_VIDEO_PATH"
        private const val ARG_FRONT_LENS = "ARG_FRONT_LENS"
        private const val ARG_VIDEO_FRAME_TIME = "ARG_VIDEO_FRAME_TIME"
        private const val ARG_BIOMETRY_TYPE = "ARG_BIOMETRY_TYPE"

        /**
         * Errors that trigger the extra navigateUp and the deletion of the video file.
         */
        private val faceErrors = listOf(
            MediaVerificationError.SELFIE_VIDEO_MULTIPLE_FACES,
            MediaVerificationError.SELFIE_VIDEO_NO_FACE,
            MediaVerificationError.SELFIE_VIDEO_MASK_DETECTED,
        )

        /**
         * Builds the navigation target for R.id.toVideoUpload with all four arguments the fragment
         * requires. The type is stored by name so that biometryType can restore it with valueOf.
         */
        fun createDestination(
            path: String,
            frameTime: Int,
            isFrontLens: Boolean,
            type: BiometryType,
        ): MetamapDestination = MetamapDestination(
            R.id.toVideoUpload,
            Bundle().apply {
                putString(ARG_VIDEO_PATH, path)
                putBoolean(ARG_FRONT_LENS, isFrontLens)
                putInt(ARG_VIDEO_FRAME_TIME, frameTime)
                putString(ARG_BIOMETRY_TYPE, type.name)
            }
        )
    }
}
