/*
 * Runs the selfie-video liveness capture screen on top of VideoCameraFragment. It plays a looping
 * hint clip and lets the user record a silent video of at most 20 seconds. A finished recording
 * goes to a preview screen, with the file path and whether the front lens was used. All UI changes
 * come from collecting the base class's state flow, where each State value is routed to one
 * handler. onVideoTaken writes State.Preview back into mutableState, so every recording outcome
 * ends in the idle, ready-to-record layout. Analytics events are sent on start and stop taps and
 * when a recording yields media, and hardware failures go to the shared error screen.
 */
package com.bravirex.sdk_components.feature.liveness

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentLivenessBinding
import com.bravirex.sdk_components.analytics.events.biometric.BiometryUploadEvent
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.uploadState.MediaObtained
import com.bravirex.sdk_components.analytics.events.uploadState.Started
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.camera.VideoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.createErrorInputDataWithOptionalFields
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class VideoLivenessFragment : VideoCameraFragment(R.layout.metamap_fragment_liveness) {

    val binding by viewBinding(MetamapFragmentLivenessBinding::bind)

    override val screenName: String = "livenessCamera"

    /**
     * Starts on the front lens and is flipped by the rotate button; onVideoTaken reads it to fill
     * ARG_FRONT_LENS.
     */
    override var lensFacing: Int = CameraSelector.LENS_FACING_FRONT

    override val previewView: PreviewView get() = binding.pvPreviewView

    override fun shouldRecordAudio(): Boolean = false

    override val maxDurationMillis: Long get() = LIVENESS_VIDEO_DURATION_IN_MILLIS

    /**
     * Any non-permanent denial shows the rationale, whichever permissions were denied; a permanent
     * denial opens the denial info screen for that permission.
     */
    override fun onPermissionDenied(vararg permission: String) {
        onPermissionRationaleShown()
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        navigation.navigateTo(PermissionDenialInfoFragment.createDestination(permission))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hint clip is a raw resource addressed through an android.resource URI built from the
        // app's package name.
        val videoUri = Uri.parse("android.resource://${requireContext().packageName}/${R.raw.ic_liveness}")
        binding.rvvLivenessHint.playLooping(videoUri)

        // Collection is tied to the view lifecycle so it stops when the view is destroyed and
        // never touches a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            state.collect {
                when (it) {
                    is State.Preview -> resetViews(true)
                    is State.Initial -> resetViews(false)
                    is State.Recording -> startLiveness()
                    is State.Recorded -> onVideoTaken(it.event)
                    is State.CameraIsAbsent -> onCamerasNotFound()
                    is State.MaxDurationReached -> stopLiveness()
                }
            }
        }

        // Exactly one of the two instruction texts is visible: the ESign text if any verification
        // step is an ESignVerificationStep, otherwise the nose-circles text.
        val isESignTF = verificationFlow.verificationSteps.any { it is ESignVerificationStep }
        binding.tvEsign.visibility = if (isESignTF) View.VISIBLE else View.GONE
        binding.tvMakeTwoCirclesWithNoseTxt.visibility = if (!isESignTF) View.VISIBLE else View.GONE

        // Switch between the front and the back lens
        binding.ivRotateCameraCTA.setOnClickListener {
            // Toggles between the two lenses, e.g. FRONT becomes BACK and BACK becomes FRONT.
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                CameraSelector.LENS_FACING_BACK
            } else {
                CameraSelector.LENS_FACING_FRONT
            }
        }
    }

    private fun onVideoTaken(event: VideoRecordEvent.Finalize) {
        // CameraX still saves a usable file when the size limit stops a recording, so that case is
        // handled like a clean finish.
        when (event.error) {
            VideoRecordEvent.Finalize.ERROR_NONE,
            VideoRecordEvent.Finalize.ERROR_FILE_SIZE_LIMIT_REACHED -> {
                dispatchEvent(BiometryUploadEvent(MediaObtained(MediaSource.NATIVE_CAMERA.id), BiometryType.SELFIE_VIDEO.id))
                // toFile only accepts a file-scheme URI, so the recording output has to be a file.
                val path = event.outputResults.outputUri.toFile().absolutePath
                val frontLens = lensFacing == CameraSelector.LENS_FACING_FRONT
                navigation.navigateTo(
                    MetamapDestination(
                        actionId = R.id.toLivenessPreview,
                        args = Bundle().apply {
                            putString(ARG_VIDEO_PATH, path)
                            putBoolean(ARG_FRONT_LENS, frontLens)
                        }
                    )
                )
            }
            // The recording source went away; only go back to the preview
            VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE -> Unit
            else -> viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val errorArgs = createErrorInputDataWithOptionalFields(
                    title = getString(R.string.metamap_hardware_error_heading),
                    primaryCTALabel = getString(R.string.metamap_label_retry)
                )
                navigation.navigateTo(BaseErrorFragment.createDestination(errorArgs))
            }
        }
        // Runs after every branch, including ERROR_SOURCE_INACTIVE, so the collector calls
        // resetViews(true) and the start button works again.
        mutableState.value = State.Preview
    }

    /**
     * Restores the idle layout with the start button showing. Preview passes true to make it
     * clickable, while Initial passes false and clears its listener.
     */
    private fun resetViews(enable: Boolean) {
        binding.ivActionPrimary.visibility = View.VISIBLE
        binding.rvvLivenessHint.visibility = View.VISIBLE
        binding.recordButton.visibility = View.GONE
        binding.recordButton.apply {
            stopActive = false
            sweepAngle = 0
            invalidate()
        }
        binding.tvMakeTwoCirclesWithNoseTxt.setText(R.string.metamap_position_your_face_video)
        binding.ivActionPrimary.isEnabled = enable
        if (enable) {
            binding.ivActionPrimary.setDebouncedClickListener {
                dispatchEvent(UserActionEvent(Clicked(), screenName, "startRecordingButton"))
                // Recording and the Started upload event happen only inside the block handed to
                // handleFullDiskSpaceOrElse.
                handleFullDiskSpaceOrElse {
                    startRecording("video_liveness")
                    dispatchEvent(BiometryUploadEvent(Started(), BiometryType.SELFIE_VIDEO.id))
                }
            }
        } else {
            binding.ivActionPrimary.setOnClickListener(null)
        }

    }

    /**
     * INVISIBLE rather than GONE keeps the start button's space in the layout while the animated
     * record button takes its place.
     */
    private fun startLiveness() {
        binding.ivActionPrimary.visibility = View.INVISIBLE
        binding.recordButton.visibility = View.VISIBLE
        binding.rvvLivenessHint.visibility = View.GONE
        binding.tvMakeTwoCirclesWithNoseTxt.setText(R.string.metamap_slowly_make_two_circles_with_your_nose)

        binding.recordButton.startAnimation()
        binding.recordButton.setOnClickListener {
            dispatchEvent(UserActionEvent(Clicked(), screenName, "stopRecordingButton"))
            stopLiveness()
        }
    }

    /**
     * Reached either by tapping the record button or on MaxDurationReached. The start button stays
     * disabled until the Recorded state arrives and onVideoTaken moves to Preview.
     */
    private fun stopLiveness() {
        binding.ivActionPrimary.visibility = View.VISIBLE
        binding.ivActionPrimary.isEnabled = false
        binding.recordButton.visibility = View.GONE
        binding.rvvLivenessHint.visibility = View.VISIBLE
        binding.tvMakeTwoCirclesWithNoseTxt.setText(R.string.metamap_position_your_face_video)
        binding.recordButton.apply {
            stopActive = false
            sweepAngle = 0
            invalidate()
        }

        stopRecording()
    }

    /**
     * Shown when the state reports no camera; unlike the recording-error screen, this one also
     * carries a description.
     */
    private fun onCamerasNotFound() {
        val errorArgs = createErrorInputDataWithOptionalFields(
            title = getString(R.string.metamap_hardware_error_heading),
            subHeading = getString(R.string.metamap_hardware_error_desc),
            primaryCTALabel = getString(R.string.metamap_label_retry),
        )
        navigation.navigateTo(BaseErrorFragment.createDestination(errorArgs))
    }

    companion object {
        private const val ARG_FRONT_LENS = "ARG_FRONT_LENS"
        private const val ARG_VIDEO_PATH = "ARG_VIDEO_PATH"
        /**
         * 20_000 ms, which is 20 seconds, is the cap exposed through maxDurationMillis.
         */
        private const val LIVENESS_VIDEO_DURATION_IN_MILLIS = 20_000L
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    /**
     * Always passes false, whatever value show has.
     */
    override fun initPoweredByView(poweredBy: View, show: Boolean) {
        super.initPoweredByView(poweredBy, false)
    }
}
