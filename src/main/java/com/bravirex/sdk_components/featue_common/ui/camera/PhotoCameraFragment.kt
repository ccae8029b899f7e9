package com.bravirex.sdk_components.featue_common.ui.camera

import android.Manifest
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.hasCameraPermission
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class PhotoCameraFragment(
    @LayoutRes contentLayoutId: Int
) : BaseVerificationFragment(contentLayoutId), CameraPermissionFragment {
    var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Created in onViewCreated and shut down in onDestroyView. Capture callbacks run on it, so
     * onImageSaved and onImageCaptureError are called off the main thread.
     */
    private lateinit var cameraExecutor: ExecutorService

    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }
    /**
     * Stays -1 until PhotoCameraActionTask records the preview's display. Until then, and for any
     * other display, rotation changes are ignored.
     */
    var displayId: Int = -1
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}
        override fun onDisplayChanged(displayId: Int) {
            view?.let { view ->
                if (displayId == this@PhotoCameraFragment.displayId) {
                    val rotation = view.display?.rotation
                    Log.d("PhotoCameraFragment", "Rotation changed: $rotation")
                    // Updating targetRotation makes later captures follow the device orientation
                    // without rebinding the camera.
                    rotation?.let { imageCapture?.targetRotation = it }
                }
            }
        }
    }

    abstract fun getPreviewView(): PreviewView

    @CameraSelector.LensFacing
    protected abstract fun getLensFacing(): Int

    protected abstract fun setLensFacing(@CameraSelector.LensFacing lensFacing: Int)

    protected abstract fun isMirrored(): Boolean

    protected open fun onCameraSelected(cameraSelector: CameraSelector) {}

    protected abstract fun onImageSaved(file: File)

    protected abstract fun onImageCaptureError(exception: ImageCaptureException)

    protected abstract fun onCameraError(exception: Exception)

    protected abstract fun onCaptureStarted()

    protected abstract fun onPermissionDenied(vararg permissions: String)

    protected abstract fun onPermissionPermanentlyDenied(permission: String)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        cameraExecutor = Executors.newSingleThreadExecutor()
        displayManager.registerDisplayListener(displayListener, null)
        // Posted so the preview is attached and has a display before its displayId is read and the
        // camera is started.
        getPreviewView().post(PhotoCameraActionTask(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the executor and listener before clearing the provider keeps late callbacks
        // from touching a destroyed view.
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
        cameraProvider?.unbindAll()
        cameraProvider = null
    }

    open fun takePhoto() {
        // Does nothing until startCamera has built imageCapture.
        imageCapture?.let { imageCapture ->

            val photoFileName = SimpleDateFormat(
                FILE_NAME_FORMAT, Locale.US
            ).format(System.currentTimeMillis()) + ".jpg"

            val photoFile = File(AppFileManager.getDataDir(requireContext()), photoFileName)

            val metadata = ImageCapture.Metadata().apply {
                // Flips the saved image horizontally so it matches a mirrored preview.
                isReversedHorizontal = isMirrored()
            }

            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                .setMetadata(metadata)
                .build()

            imageCapture.takePicture(
                outputOptions, cameraExecutor, object : ImageCapture.OnImageSavedCallback {


                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        this@PhotoCameraFragment.onImageSaved(photoFile)
                    }

                    override fun onError(exc: ImageCaptureException) {
                        onImageCaptureError(exc)
                    }
                })

            // The white flash begins 100 ms after the capture request.
            view?.postDelayed(PhotoCameraActionTask(this, 0), 100)
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                // get() does not block here, because the listener only runs once the future has
                // completed.
                cameraProvider = cameraProviderFuture.get()


                val lensFacing = cameraProvider?.resolveLensFacing(getLensFacing())
                if (lensFacing == null || lensFacing == -1) {
                    // Couldn't find back and front lens facing, so we can't start the camera.
                    onCameraError(IllegalStateException("No camera found"))
                    return@addListener
                } else {
                    // Must run before the selector is built, because the selector reads
                    // getLensFacing() again and needs the resolved lens, not the requested one.
                    setLensFacing(lensFacing)
                }


                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(getLensFacing())
                    .build()
                onCameraSelected(cameraSelector)

                // The initial rotation comes from the preview's display; displayListener keeps it
                // current afterwards.
                val rotation = getPreviewView().display.rotation
                Log.d(TAG, "rotation: $rotation")

                // Preview
                val preview = Preview.Builder().build()


                imageCapture = ImageCapture.Builder()
                    .setTargetRotation(rotation)
                    .build()


                // bindToLifecycle throws when the selected camera cannot serve these use cases,
                // and that is reported through onCameraError.
                try {
                    cameraProvider?.let { provider ->
                        provider.unbindAll()

                        // Binding to the fragment's lifecycle makes CameraX open and close the
                        // camera with it.
                        camera = provider.bindToLifecycle(
                            this, cameraSelector, preview, imageCapture!!
                        )

                        // Frames reach the preview only once its surface provider is set.
                        preview.setSurfaceProvider(getPreviewView().surfaceProvider)
                    } ?: {
                        onCameraError(IllegalStateException("No camera provider"))
                    }
                } catch (e: Exception) {
                    onCameraError(e)
                }
            }, ContextCompat.getMainExecutor(requireContext())
        )
    }

    companion object {
        private const val FILE_NAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val TAG = "PhotoCameraFragment"
    }

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            val cameraPermission = Manifest.permission.CAMERA

            if (isGranted) {
                startCamera()
            } else {
                // A refusal with no rationale to show is treated as permanent, for example after
                // "don't ask again".
                val showRationale = shouldShowRequestPermissionRationale(cameraPermission)


                if (!showRationale) {
                    onPermissionPermanentlyDenied(cameraPermission)
                } else {
                    onPermissionDenied(cameraPermission)
                }
            }
        }

    /**
     * Once the rationale has been shown, the permission is asked for again.
     */
    protected open fun onPermissionRationaleShown() {
        checkPermissionAndOpenCamera()
    }

    override fun checkPermissionAndOpenCamera() {
        if (requireContext().hasCameraPermission()) {
            startCamera()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
