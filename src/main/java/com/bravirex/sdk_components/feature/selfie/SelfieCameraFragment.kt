/*
 * Runs the selfie capture screen on top of PhotoCameraFragment, filling in its hooks for lens
 * choice, preview view, permissions and capture results. When a camera is chosen, frames go
 * through an ImageAnalysis use case to a face detector shared through DependencyProvider, and its
 * callback shows the capture button only while a face is found. A saved capture is decoded at a
 * smaller size, written to a new timestamped file and handed to the selfie preview screen along
 * with an analytics event. Capture and camera errors call launchTakePhoto, and a TakePicture
 * result arrives in takePhotoLauncher. The detector's callback is installed in onCameraSelected
 * and cleared in onDestroyView.
 */
package com.bravirex.sdk_components.feature.selfie

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentTakeSelfieBinding
import com.bravirex.sdk_components.analytics.events.biometric.BiometryUploadEvent
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.uploadState.MediaObtained
import com.bravirex.sdk_components.common.mappers.toErrorScreenInputData
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.PhotoCapture
import com.bravirex.sdk_components.core.utils.compressAndCopyExif
import com.bravirex.sdk_components.core.utils.createTimestampedImagePath
import com.bravirex.sdk_components.core.utils.decodeScaledBitmap
import com.bravirex.sdk_components.core.utils.launchTakePhoto
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.camera.PhotoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.camera.face_detection.FaceDetector
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.createErrorInputDataWithOptionalFields
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Camera screen that implements PhotoCapture by exposing latestTmpUri and takePhotoLauncher, and
 * turns camera callbacks into navigation.
 */
internal class SelfieCameraFragment : PhotoCameraFragment(R.layout.metamap_fragment_take_selfie), PhotoCapture {

    override val screenName = "selfieCamera"

    /**
     * TakePicture only reports whether the file was written, so the image location is read from
     * latestTmpUri; on success with a null URI or path nothing happens, and on false the camera
     * preview is bound again once the fragment is resumed.
     */
    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
            if (isSaved) {
                latestTmpUri?.path?.let { photoPath -> showSelfiePreview(photoPath, MediaSource.NATIVE_CAMERA) }
            } else {
                restartCameraPreviewOnResume()
            }
        }

    /**
     * URI of the file the system camera writes to, read by takePhotoLauncher when a picture is
     * saved.
     */
    override var latestTmpUri: Uri? = null

    override val takePhotoResultLauncher: ActivityResultLauncher<Uri> get() = takePhotoLauncher

    private val binding by viewBinding(MetamapFragmentTakeSelfieBinding::bind)

    /**
     * Starts on the front camera; changed by the rotate button and read by getLensFacing and
     * isMirrored.
     */
    internal var lensFacing = CameraSelector.LENS_FACING_FRONT

    override fun getLensFacing(): Int = lensFacing
    override fun setLensFacing(facing: Int) {
        lensFacing = facing
    }

    override fun getPreviewView(): PreviewView = binding.pvPreviewView

    /** Starts the preview again the next time the fragment is resumed. */
    private fun restartCameraPreviewOnResume() {
        // Runs in the view lifecycle scope, so the pending rebind is dropped if the view is
        // destroyed before the fragment resumes.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed { bindCamera() }
    }

    private fun unbindCamera() {
        // Does nothing while cameraProvider is still null.
        cameraProvider?.unbindAll()
    }

    private fun bindCamera() {
        checkPermissionAndOpenCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivActionCapture.setOnClickListener {
            // Disabled at once so repeated taps start only one capture; onImageSaved and
            // onImageCaptureError enable it again.
            it.isEnabled = false
            takePhoto()
        }

        binding.ivActionRotateCamera.setOnClickListener {
            // All use cases are unbound before the lens changes; front becomes back, and any other
            // value becomes front, before the camera is bound again.
            unbindCamera()
            lensFacing = if (CameraSelector.LENS_FACING_FRONT == lensFacing) {
                CameraSelector.LENS_FACING_BACK
            } else {
                CameraSelector.LENS_FACING_FRONT
            }
            bindCamera()
        }
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, darkText: Boolean) {
        // Light text over the camera preview on this screen, whatever the caller passes.
        super.initPoweredByView(poweredBy, darkText = false)
    }

    override fun onPermissionDenied(vararg permission: String) {
        // A plain denial is handled as a rationale on this screen, while a permanent denial
        // navigates to the info screen for that permission.
        onPermissionRationaleShown()
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        navigation.navigateTo(PermissionDenialInfoFragment.createDestination(permission))
    }

    private fun showSelfiePreview(path: String, source: MediaSource) {
        // The event carries the media source id and the selfie biometry id; the preview screen
        // receives the file path under the key "ARG_PATH".
        dispatchEvent(BiometryUploadEvent(MediaObtained(source.id), BiometryType.SELFIE.id))
        navigation.navigateTo(
            MetamapDestination(
                actionId = R.id.toSelfiePreview,
                args = Bundle().apply { putString("ARG_PATH", path) }
            )
        )
    }

    override fun onCaptureStarted() {
        navigation.navigateTo(
            BaseErrorFragment.createDestination(
                createErrorInputDataWithOptionalFields(
                    title = getString(R.string.metamap_hardware_error_heading),
                    subHeading = getString(R.string.metamap_hardware_error_desc),
                    primaryCTALabel = getString(R.string.metamap_label_retry)
                )
            )
        )
    }

    override fun onImageCaptureError(exc: ImageCaptureException) {
        // The callback can arrive after the view is gone, and viewLifecycleOwner throws then, so
        // it returns early.
        if (view == null) return
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Re-enabling waits for the resumed state, since launchTakePhoto is called right
            // after.
            binding.ivActionCapture.isEnabled = true
        }
        launchTakePhoto()
    }

    override fun onImageSaved(file: File) {
        if (view == null) return
        // Decoding and compression run on the IO dispatcher; button and navigation updates switch
        // back to Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val context = context ?: return@launch
            // Any result other than BitmapTransformation.Success leads to the generic media error
            // screen.
            val bitmapResult = decodeScaledBitmap(requestedSize = 600, srcPath = file.absolutePath)
            if (bitmapResult is BitmapTransformation.Success) {
                // The scaled bitmap is written to a new timestamped path with the EXIF data of the
                // captured file, and that new path, not the captured file, goes to the preview.
                val fileUri = createTimestampedImagePath(context)

                bitmapResult.bitmap.compressAndCopyExif(
                    originalPath = file.absolutePath,
                    scaledImagePath = fileUri
                )
                withContext(Dispatchers.Main) {
                    binding.ivActionCapture.isEnabled = true
                    showSelfiePreview(fileUri, MediaSource.NATIVE_CAMERA)
                }
            } else {
                withContext(Dispatchers.Main) {
                    navigation.navigateTo(
                        BaseErrorFragment.createDestination(
                            MediaVerificationError.OTHER.toErrorScreenInputData(requireContext())
                        )
                    )
                }
            }
        }
    }

    override fun onCameraError(exc: Exception) {
        // Any camera error falls back to launchTakePhoto.
        launchTakePhoto()
    }

    /**
     * Only the front lens gives a mirrored image: FRONT gives true, BACK gives false.
     */
    override fun isMirrored(): Boolean = lensFacing == CameraSelector.LENS_FACING_FRONT

    override fun onCameraSelected(cameraSelector: CameraSelector) {
        // The detector is shared, so each bind resets it: it is marked as running, a fresh
        // FaceDetector is set, and the current callback is told false. After a lens switch this
        // callback hides the capture button until a face is seen again; on the first bind it is
        // still null and nothing is called.
        val detector = DependencyProvider.appModule!!.cameraFaceDetector
        detector.isStopped = false
        detector.faceDetectionBody?.invoke(false)
        detector.faceDetector = FaceDetector()
        val imageAnalysis = ImageAnalysis.Builder().build()
        // Frames are analyzed on the main executor of the detector's application.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(detector.application)) { imageProxy ->
            detector.analyze(imageProxy)
        }

        cameraProvider?.bindToLifecycle(
            this,
            cameraSelector,
            null,
            imageAnalysis
        )

        // The capture button is only visible while a face is detected
        DependencyProvider.appModule!!.cameraFaceDetector.faceDetectionBody = { isDetected ->
            binding.ivActionCapture.isInvisible = !isDetected
        }
    }

    override fun onDestroyView() {
        // Stops the shared detector and drops the callback before the view goes away, so later
        // frames no longer touch this fragment's binding.
        val detector = DependencyProvider.appModule!!.cameraFaceDetector
        detector.isStopped = true
        detector.faceDetectionBody = null
        super.onDestroyView()
    }

    companion object
}
