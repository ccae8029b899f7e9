/*
 * Runs the front-camera recording step of a video KYC flow on top of VideoCameraFragment, reacting
 * to the parent's state flow by swapping which views are visible. Tapping start checks for free
 * disk space, then records with audio while a linear ring animates over the 45-second limit; the
 * stop button unlocks after 15 seconds. A finalized recording without a hardware error opens the
 * preview screen with the file path, and other errors open an error screen. After every finished
 * recording the state returns to Preview, so the start button is shown again.
 */
package com.bravirex.sdk_components.feature.videokyc.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.CameraSelector
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toFile
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import animators.ViewAnimatorUpdateListener
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideokycCameraBinding
import com.bravirex.metamap_sdk.databinding.MetamapVideoProgressWithTimerBinding
import com.bravirex.sdk_components.analytics.events.biometric.BiometryUploadEvent
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.uploadState.MediaObtained
import com.bravirex.sdk_components.analytics.events.uploadState.Started
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.videokyc.VideoKycFlowData
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.camera.VideoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.createErrorInputDataWithOptionalFields
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.feature.videokyc.TimerView
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Supplies the parent's camera settings (front lens, audio on, 45-second limit, quality order,
 * preview view) and handles permission callbacks.
 */
class VideoKYCCameraFragment :
    VideoCameraFragment(R.layout.metamap_fragment_videokyc_camera) {

    // Binds the layout views by hand, failing fast when a required one is missing
    private val binding: MetamapFragmentVideokycCameraBinding by FragmentViewBindingProperty { fragment: Fragment ->
        val view = fragment.requireView()
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout

        // Returning Nothing lets each elvis below produce a non-null view; the message includes
        // the resource name of the missing ID.
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val ivActionPrimary = ViewBindings.findChildViewById<MetamapIconButton>(view, R.id.ivActionPrimary)
            ?: missingView(view, R.id.ivActionPrimary)
        val ivCancel = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCancel)
            ?: missingView(view, R.id.ivCancel)
        // The CTA layout is only checked for presence; it is neither stored nor passed into the
        // binding.
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.llCTALayout)
            ?: missingView(view, R.id.llCTALayout)
        val overlay = ViewBindings.findChildViewById<View>(view, R.id.overlay)
            ?: missingView(view, R.id.overlay)
        val previewView = ViewBindings.findChildViewById<PreviewView>(view, R.id.previewView)
            ?: missingView(view, R.id.previewView)
        val progressWithTime = ViewBindings.findChildViewById<View>(view, R.id.progressWithTime)
            ?: missingView(view, R.id.progressWithTime)
        // The ring and the stop button are searched inside the included progress layout, not the
        // whole fragment view.
        val circularProgressbar = ViewBindings.findChildViewById<TimerView>(progressWithTime, R.id.circularProgressbar)
            ?: missingView(progressWithTime, R.id.circularProgressbar)
        val iBStop = ViewBindings.findChildViewById<Button>(progressWithTime, R.id.iBStop)
            ?: missingView(progressWithTime, R.id.iBStop)
        // The included layout's root is passed both as the first and the last argument of the
        // nested binding.
        val progressLayout = progressWithTime as RelativeLayout
        val progressBinding = MetamapVideoProgressWithTimerBinding(progressLayout, circularProgressbar, iBStop, progressLayout)
        val tvConsentText = ViewBindings.findChildViewById<TextView>(view, R.id.tvConsentText)
            ?: missingView(view, R.id.tvConsentText)
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: missingView(view, R.id.tvTitle)
        MetamapFragmentVideokycCameraBinding(
            root,
            ivActionPrimary,
            ivCancel,
            overlay,
            previewView,
            progressBinding,
            tvConsentText,
            tvTitle
        )
    }

    /**
     * This value is sent with the click analytics events below to identify this screen.
     */
    override val screenName = "videoKYCCamera"

    /**
     * Holds the delayed job that enables the stop button, so a new recording can cancel a pending
     * one.
     */
    private var enableStopJob: Job? = null

    /**
     * Read once, on first use; requireArguments throws if the fragment has no arguments, and a
     * default VideoKycFlowData is used when the key is absent.
     */
    private val consentData: VideoKycFlowData by lazy { requireArguments().getParcelable(KEY_ARG_VKYC_CAMERA_FRAGMENT) ?: VideoKycFlowData("") }

    override val lensFacing: Int
        get() = CameraSelector.LENS_FACING_FRONT

    override fun shouldRecordAudio(): Boolean = true

    /**
     * For example, 45 seconds becomes 45,000 ms, the same length as the ring animation set during
     * recording.
     */
    override val maxDurationMillis: Long
        get() = TimeUnit.SECONDS.toMillis(VIDEO_MAX_DURATION_IN_SEC.toLong())

    override val qualityPreference: VideoQualityPreference
        get() = VideoQualityPreference.HIGH_TO_LOW

    /**
     * Reads through the binding on every access, so it is only valid while the fragment's view
     * exists.
     */
    override val previewView: PreviewView
        get() = binding.previewView

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, showPoweredBy: Boolean) {
        // The caller's showPoweredBy flag is ignored and false is always passed on.
        super.initPoweredByView(poweredBy, false)
    }

    override fun onPermissionDenied(vararg permission: String) {
        // A plain denial is handled the same way as the case where a rationale was shown.
        onPermissionRationaleShown()
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        // A permanent denial leaves this screen for an info screen about that permission.
        navigation.navigateTo(PermissionDenialInfoFragment.createDestination(permission))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is bound to the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            state.collect { state ->
                when (state) {
                    is State.Initial, is State.Preview -> {
                        binding.progressWithTime.rootView.isVisible = false
                        binding.tvConsentText.isVisible = false
                        binding.tvTitle.isVisible = true
                        binding.overlay.isVisible = true

                        // Stops any ring animation left from a recording before showing the start
                        // button again.
                        binding.progressWithTime.circularProgressbar.stopAnimation()
                        binding.ivActionPrimary.isVisible = true
                        // The listener is set again on every Initial or Preview emission; the
                        // debounce guards against rapid double taps.
                        binding.ivActionPrimary.setDebouncedClickListener {
                            dispatchEvent(UserActionEvent(Clicked(), screenName, "startRecordingButton"))
                            // 250 * 1024 * 1024 = 262,144,000 bytes must be free before recording
                            // starts; the Long suffix makes the product a Long.
                            val requestedFreeSpace = 250 * 1024 * 1024L
                            // Recording and the Started upload event happen only inside this
                            // action, after the disk-space check.
                            handleFullDiskSpaceOrElse(requestedFreeSpace, action = {
                                startRecording("video_kyc")
                                dispatchEvent(BiometryUploadEvent(Started(), BiometryType.SELFIE_VIDEO.id))
                            })
                        }
                    }

                    is State.Recording -> {
                        binding.progressWithTime.rootView.isVisible = true
                        binding.tvConsentText.isVisible = true
                        binding.tvTitle.isVisible = false
                        binding.overlay.isVisible = false
                        binding.ivActionPrimary.isVisible = false

                        // The old animator is stopped before a new one is assigned, so two
                        // animators never drive the ring at once.
                        with(binding.progressWithTime.circularProgressbar) {
                            stopAnimation()
                            animator = ValueAnimator.ofFloat(0f, 1f)
                            animator?.apply {
                                // Linear over 45 seconds, so the ring's fraction equals elapsed
                                // time divided by 45; at 15 seconds it stands at one third.
                                duration = TimeUnit.SECONDS.toMillis(VIDEO_MAX_DURATION_IN_SEC.toLong())
                                interpolator = LinearInterpolator()
                                addUpdateListener(ViewAnimatorUpdateListener(this@with, 0))
                                start()
                            }
                        }
                        // The stop button starts disabled, so a recording cannot be stopped before
                        // the minimum length.
                        binding.progressWithTime.iBStop.let { stopButton ->
                            stopButton.isEnabled = false
                            stopButton.setDebouncedClickListener {
                                dispatchEvent(UserActionEvent(Clicked(), screenName, "stopRecordingButton"))
                                // The ring is halted first so it does not keep advancing while the
                                // recording finalizes.
                                binding.progressWithTime.circularProgressbar.stopAnimation()
                                stopRecording()
                            }

                            // This runs in the view's scope, not the state collector, so it still
                            // fires after the state changes; it is cancelled when the view is
                            // destroyed or a new recording starts.
                            enableStopJob?.cancel()
                            enableStopJob = viewLifecycleOwner.lifecycleScope.launch {
                                // 15 seconds becomes 15,000 ms of waiting before the stop button
                                // is enabled.
                                delay(TimeUnit.SECONDS.toMillis(VIDEO_MIN_DURATION_IN_SEC.toLong()))
                                stopButton.isEnabled = true
                            }
                        }
                    }

                    is State.Recorded -> {
                        // The finalize error code decides among the preview screen, silently
                        // returning to Preview, or an error screen.
                        when (state.event.error) {
                            // Hitting the file-size limit is treated like a normal finish, so the
                            // partial file still goes to preview.
                            VideoRecordEvent.Finalize.ERROR_NONE,
                            VideoRecordEvent.Finalize.ERROR_FILE_SIZE_LIMIT_REACHED,
                            -> {
                                dispatchEvent(BiometryUploadEvent(MediaObtained(MediaSource.NATIVE_CAMERA.id), BiometryType.SELFIE_VIDEO.id))
                                // toFile requires a file-scheme URI and throws
                                // IllegalArgumentException for any other scheme.
                                val videoPath = state.event.outputResults.outputUri.toFile().absolutePath
                                val arguments = Bundle().apply {
                                    // The preview screen receives the absolute video path and a
                                    // flag saying the front lens was used.
                                    putString("ARG_VIDEO_PATH", videoPath)
                                    putBoolean("ARG_FRONT_LENS", true)
                                }
                                navigation.navigateTo(MetamapDestination(R.id.toVideoKYCPreview, arguments))
                            }

                            // An inactive source sends no event and does not navigate; only the
                            // state reset below happens.
                            VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE -> {}

                            else -> {
                                // Navigation here is launched as a separate coroutine, so it can
                                // run after the state has already been reset to Preview; unlike
                                // the missing-camera case, no description is given.
                                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                    val title = getString(R.string.metamap_hardware_error_heading)
                                    val cta = getString(R.string.metamap_label_try_again)
                                    navigation.navigateTo(
                                        BaseErrorFragment.createDestination(
                                            fragmentArgument = createErrorInputDataWithOptionalFields(
                                                title = title,
                                                subHeading = "",
                                                primaryCTALabel = cta
                                            )
                                        )
                                    )
                                }
                            }
                        }
                        // Every Recorded outcome ends by resetting the state, which re-shows the
                        // start button and re-arms its listener.
                        mutableState.value = State.Preview
                    }

                    is State.MaxDurationReached -> {
                        binding.progressWithTime.circularProgressbar.stopAnimation()
                        // Reaching the time limit stops the ring and the recording just as a
                        // manual stop does.
                        stopRecording()
                    }

                    is State.CameraIsAbsent -> {
                        // A missing camera shows the hardware error screen with a description and
                        // a retry label.
                        val title = getString(R.string.metamap_hardware_error_heading)
                        val description = getString(R.string.metamap_hardware_error_desc)
                        val cta = getString(R.string.metamap_label_try_again)
                        navigation.navigateTo(
                            BaseErrorFragment.createDestination(
                                fragmentArgument = createErrorInputDataWithOptionalFields(
                                    title = title,
                                    subHeading = description,
                                    primaryCTALabel = cta
                                )
                            )
                        )
                    }

                    else -> { /*Do nothing*/
                    }
                }
            }
        }
        with(binding) {
            // The consent text is set once here but is only visible during recording.
            tvConsentText.text = consentData.consentText
            // The title embeds the start button's label into the tap-to-start sentence.
            tvTitle.text =
                resources.getString(
                    R.string.metamap_label_tap_start_recording,
                    getString(R.string.metamap_selfieVideoSteps_mobileStart_button)
                )
            ivCancel.setDebouncedClickListener {
                navigation.navigateTo(ExitFragment.create())
            }
        }
        // The callback is enabled and bound to the view lifecycle, so back presses are swallowed
        // while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                /* Do nothing - this feature is blocked by disabling the back button*/
            }
        })
    }

    companion object {
        /**
         * The argument key under which the VideoKycFlowData holding the consent text is read.
         */
        const val KEY_ARG_VKYC_CAMERA_FRAGMENT = "videoKYCCameraFragmentArgKeyForConsent"
        /**
         * Seconds before the stop button is enabled.
         */
        const val VIDEO_MIN_DURATION_IN_SEC = 15
        /**
         * Seconds used both for the recorder's limit and the ring animation.
         */
        const val VIDEO_MAX_DURATION_IN_SEC = 45
    }
}
