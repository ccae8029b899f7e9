/*
 * Runs a front-camera voice liveness recording screen on top of VideoCameraFragment by collecting
 * the inherited state flow and turning each state into UI changes. It shows the digits the user
 * must say, starts a named recording when the primary action is tapped, and stops it either from
 * the record button or when the state reports that the maximum duration was reached. A finalized
 * recording is reported to analytics and passed to the upload screen by file path, while failures
 * open an error screen. After a finalize or a missing camera, the state is set back to Preview so
 * the start button is armed again.
 */
package com.bravirex.sdk_components.feature.voice_liveness

import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVoiceLivenessBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.biometric.BiometryUploadEvent
import com.bravirex.sdk_components.analytics.events.uploadState.MediaObtained
import com.bravirex.sdk_components.analytics.events.uploadState.Started
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.camera.VideoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.createErrorInputDataWithOptionalFields
import com.bravirex.sdk_components.featue_common.ui.liveness.VideoUploadFragment
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class VoiceLivenessFragment : VideoCameraFragment(R.layout.metamap_fragment_voice_liveness) {

    companion object {}

    /**
     * Bound from requireView(), so it can only be read while the fragment has a view, which means
     * from onViewCreated on.
     */
    private val binding: MetamapFragmentVoiceLivenessBinding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentVoiceLivenessBinding.bind(fragment.requireView())
    }

    /**
     * Light text over the camera preview, whatever the caller passes.
     */
    override fun initPoweredByView(poweredBy: View, darkText: Boolean) = super.initPoweredByView(poweredBy, darkText = false)

    /**
     * Audio is captured with the video because the user reads the digits aloud.
     */
    override fun shouldRecordAudio(): Boolean = true

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override val lensFacing: Int
        get() = CameraSelector.LENS_FACING_FRONT

    /**
     * Caps a recording at 20 000 ms, which is 20 seconds.
     */
    override val maxDurationMillis: Long
        get() = 20_000

    override val previewView: PreviewView
        get() = binding.pvPreviewView

    /**
     * A plain denial shows the rationale and the user stays on this screen; only a permanent
     * denial, handled below, navigates away.
     */
    override fun onPermissionDenied(vararg permission: String) {
        onPermissionRationaleShown()
    }

    /**
     * Sent as currentScreen in every user action event this screen dispatches.
     */
    override val screenName: String = "voicelivenessCamera"

    override fun onPermissionPermanentlyDenied(permission: String) {
        val destination = PermissionDenialInfoFragment.createDestination(permission)
        navigation.navigateTo(destination)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is tied to the view lifecycle and is suspended while the view is below
        // STARTED, so UI updates only run while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            state.collect { state ->
                when (state) {
                    is State.Initial -> setValues(showCameraPreview = false)
                    is State.Preview -> setValues(showCameraPreview = true)
                    is State.Recording -> changeActionBehaviour()
                    is State.Recorded -> onVideoTaken(state.event)
                    is State.CameraIsAbsent -> onCamerasNotFound()
                    is State.MaxDurationReached -> stopVoiceLiveness()
                }
            }
        }
    }

    /**
     * Hides the start action and shows the animated record button, whose tap logs the finish click
     * and stops the recording; this listener is a plain one, not debounced.
     */
    private fun changeActionBehaviour() {
        binding.ivActionPrimary.visibility = View.INVISIBLE
        binding.recordButton.visibility = View.VISIBLE
        binding.recordButton.startAnimation()

        binding.recordButton.setOnClickListener {
            dispatchEvent(
                UserActionEvent(
                    uploadState = Clicked(),
                    currentScreen = screenName,
                    uiElement = "finishRecordingButton"
                )
            )
            stopVoiceLiveness()
        }
    }

    private fun onCamerasNotFound() {
        navigation.navigateTo(
            BaseErrorFragment.createDestination(
                createErrorInputDataWithOptionalFields(
                    title = getString(R.string.metamap_hardware_error_heading),
                    subHeading = getString(R.string.metamap_hardware_error_desc),
                    primaryCTALabel = getString(R.string.metamap_label_retry)
                )
            )
        )

        // Setting Preview makes the collector call setValues(true), which makes the start button
        // active again when the user comes back.
        mutableState.value = State.Preview
    }

    private fun onVideoTaken(event: VideoRecordEvent.Finalize) {

        // A file-size-limit finalize still leaves a saved file, so it takes the same path as a
        // clean finish.
        when (event.error) {
            VideoRecordEvent.Finalize.ERROR_NONE, VideoRecordEvent.Finalize.ERROR_FILE_SIZE_LIMIT_REACHED -> {
                val type = BiometryType.VOICE_LIVENESS
                dispatchEvent(
                    BiometryUploadEvent(
                        uploadState = MediaObtained(MediaSource.NATIVE_CAMERA.id),
                        biometryType = type.id
                    )
                )

                // toFile() only accepts a file-scheme URI and throws for any other scheme.
                val filePath = event.outputResults.outputUri.toFile().absolutePath
                navigation.navigateTo(
                    VideoUploadFragment.createDestination(filePath, frameTime = 0, isFrontLens = true, type = type)
                )
                binding.ivActionPrimary.visibility = View.VISIBLE
                binding.recordButton.visibility = View.GONE
            }

            VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE -> {
                // No error screen when the video source became inactive.
            }
            else -> {
                navigation.navigateTo(
                    BaseErrorFragment.createDestination(
                        createErrorInputDataWithOptionalFields(
                            title = getString(R.string.metamap_hardware_error_heading),
                            subHeading = "",
                            primaryCTALabel = getString(R.string.metamap_label_retry)
                        )
                    )
                )
            }
        }

        // Runs for every finalize outcome, including an inactive source, so the start button is
        // armed again each time.
        mutableState.value = State.Preview
    }

    /**
     * Shared by Initial and Preview. Only Preview attaches the start listener; Initial removes it
     * so a tap does nothing before the preview is ready.
     */
    private fun setValues(showCameraPreview: Boolean) {
        binding.ivActionPrimary.visibility = View.VISIBLE
        binding.recordButton.visibility = View.GONE

        if (showCameraPreview) {
            binding.ivActionPrimary.setDebouncedClickListener {
                dispatchEvent(
                    UserActionEvent(
                        uploadState = Clicked(),
                        currentScreen = screenName,
                        uiElement = "startRecordingButton"
                    )
                )
                // startRecording and the Started event both sit in the block given to
                // handleFullDiskSpaceOrElse, so the event is dispatched right after the recording
                // is requested.
                handleFullDiskSpaceOrElse {
                    startRecording(fileName = "voice_liveness")
                    dispatchEvent(
                        BiometryUploadEvent(
                            uploadState = Started(),
                            biometryType = BiometryType.VOICE_LIVENESS.id
                        )
                    )
                }
            }
        } else {
            binding.ivActionPrimary.setOnClickListener(null)
        }

        // Adds spaces around each hyphen, so "12-34-56" is shown as "12 - 34 - 56". A null token
        // gives null text, and the !! throws if repoModule is not set.
        binding.tvDigits.text =
            DependencyProvider.repoModule!!.biometricRuntimeRepo.value.token?.replace("-", " - ")

        val rawString = requireContext().getString(R.string.metamap_LivenessVoiceCapture_sayDigits)

        var showString = rawString
        // Each "{..}" placeholder is replaced by its content; two-letter codes become flag emoji.
        while (showString.contains("{", ignoreCase = true)) {
            // Takes the text between the first '{' and the next '}', so "Say {us} digits" yields
            // "us".
            var textVal = showString.substringAfter(delimiter = "{").substringBefore(delimiter = '}')
            val regex = "\\{(.*?)\\}".toRegex()

            if (textVal.length == 2) {
                val uppertext = textVal.uppercase()
                // Offset from 'A' to the regional indicator symbol letter A
                val offset = 127462 - 65
                // Worked example for "US": 'U' (85) + 127397 = 127482 and 'S' (83) + 127397 =
                // 127480. Together the two regional indicator symbols show as one flag.
                val firstLetter = uppertext.codePointAt(0) + offset
                val secondLetter = uppertext.codePointAt(1) + offset
                // A two-character placeholder that is not all letters, such as "12", keeps its
                // plain text.
                if (uppertext[0].isLetter() && uppertext[1].isLetter()) {
                    textVal = String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
                }
            }

            // The lazy regex replaces only the leftmost "{...}" group, which is the same one read
            // above. Each pass therefore removes one '{' and the loop moves on to the next
            // placeholder.
            showString = showString.replaceFirst(regex, textVal)
        }

        binding.tvTitle.text = showString
    }

    /**
     * Clears the record button's progress arc and state before hiding it, so the next recording
     * starts drawing from zero. stopRecording is called last.
     */
    private fun stopVoiceLiveness() {
        binding.ivActionPrimary.visibility = View.VISIBLE
        binding.recordButton.stopActive = false
        binding.recordButton.sweepAngle = 0
        binding.recordButton.invalidate()
        binding.recordButton.visibility = View.GONE
        stopRecording()
    }
}
