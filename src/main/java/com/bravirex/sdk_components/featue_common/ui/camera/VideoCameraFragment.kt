/*
 * Requests camera and microphone permissions, binds a CameraX preview and video capture use case,
 * records MP4 files and publishes each step through a StateFlow of State. onResume waits for any
 * pending deferred, resets to Initial and checks permissions; granted permissions lead to
 * bindCaptureUsecase, missing ones to the permission launcher. Binding first attaches a bare
 * camera to read its supported qualities, then rebinds with Preview and VideoCapture and moves to
 * Preview. startRecording and stopRecording are gated on the last VideoRecordEvent stored by
 * recordingListener, and a timer moves state to MaxDurationReached. onPause unbinds everything and
 * drops the provider, so each resume binds again.
 */
package com.bravirex.sdk_components.featue_common.ui.camera

import android.Manifest
import android.os.Build
import android.os.StatFs
import android.os.storage.StorageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.hasCameraPermission
import com.bravirex.sdk_components.core.utils.hasRecordAudioPermission
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.createErrorInputDataWithOptionalFields
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

/**
 * Subclasses supply the preview view, lens facing, maximum duration, whether audio is recorded and
 * how permission denials are shown.
 */
abstract class VideoCameraFragment(@LayoutRes layoutId: Int) : BaseVerificationFragment(layoutId), CameraPermissionFragment {

    /**
     * Assigned only in bindCaptureUsecase, so calling startRecording before a successful bind
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var videoCapture: VideoCapture<Recorder>
    private var recording: Recording? = null
    /**
     * Last event delivered to recordingListener; null or a Finalize event means no recording is in
     * progress, which gates both startRecording and stopRecording.
     */
    private var recordEvent: VideoRecordEvent? = null
    /**
     * Lazy so that requireContext is not called while the fragment is being constructed.
     */
    private val mainThreadExecutor by lazy { ContextCompat.getMainExecutor(requireContext()) }
    private var pendingDeferred: Deferred<Unit>? = null
    private var timerJob: Job? = null
    /**
     * Obtained on the IO dispatcher in bindCaptureUsecase and cleared in onPause.
     */
    var cameraProvider: ProcessCameraProvider? = null

    val mutableState = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = mutableState

    protected abstract val previewView: PreviewView
    protected abstract val lensFacing: Int
    protected abstract val maxDurationMillis: Long

    /**
     * Ordered from lowest to highest quality; LOW_TO_HIGH scans it in this order and any other
     * preference scans it reversed.
     */
    private val supportedResolutions = listOf(
        Quality.SD,
        Quality.HD,
        Quality.FHD,
        Quality.UHD
    )
    protected open val qualityPreference = VideoQualityPreference.LOW_TO_HIGH

    protected abstract fun shouldRecordAudio(): Boolean

    protected abstract fun onPermissionDenied(vararg permission: String)

    protected abstract fun onPermissionPermanentlyDenied(permission: String)

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        if (permissions.all { it.value }) {
            bindCaptureUsecase()
        } else {
            // Only the denied names are passed on; for example, with CAMERA granted and
            // RECORD_AUDIO denied, onPermissionDenied receives RECORD_AUDIO alone.
            onPermissionDenied(
                *permissions
                    .asSequence()
                    .filter { permission -> !permission.value }
                    .map { it.key }
                    .toList()
                    .toTypedArray()
            )
        }
    }

    override fun checkPermissionAndOpenCamera() {
        val context = requireContext()
        // Collects only the missing permissions, and asks for RECORD_AUDIO only when the subclass
        // records audio.
        val permissions = arrayListOf<String>()
        if (!context.hasCameraPermission()) {
            permissions.add(Manifest.permission.CAMERA)
        }
        if (shouldRecordAudio() && !context.hasRecordAudioPermission()) {
            permissions.add(Manifest.permission.RECORD_AUDIO)
        }
        when {
            // With nothing missing the launcher is skipped and binding starts directly.
            permissions.isEmpty() -> bindCaptureUsecase()
            else -> {
                permissionLauncher.launch(permissions.toTypedArray())
            }
        }
    }

    open fun onPermissionRationaleShown() {
        checkPermissionAndOpenCamera()
    }

    /**
     * True when the camera is granted and audio is either granted or not needed; used after a
     * failed bind to decide whether to ask again.
     */
    private fun hasRequiredPermissions(): Boolean {
        val context = requireContext()
        return context.hasCameraPermission() && (!shouldRecordAudio() || context.hasRecordAudioPermission())
    }

    override fun onPause() {
        super.onPause()
        // Releasing every use case here is why onResume must bind again through
        // checkPermissionAndOpenCamera.
        cameraProvider?.unbindAll()
        cameraProvider = null
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Rebinding is held until any pending deferred completes; it is then cleared so later
            // resumes do not wait on it again.
            pendingDeferred?.await()
            pendingDeferred = null
            mutableState.value = State.Initial
            checkPermissionAndOpenCamera()
        }
    }

    protected fun bindCaptureUsecase() {
        viewLifecycleOwner.lifecycleScope.launch {
            // getInstance returns a future whose get() blocks, so it is awaited on the IO
            // dispatcher.
            cameraProvider = withContext(Dispatchers.IO) {
                ProcessCameraProvider.getInstance(requireContext()).get()
            }
            // -1 means no camera with the requested lens facing
            val cameraSelector = cameraProvider?.let { provider ->
                provider.resolveLensFacing(lensFacing).takeIf { it != -1 }?.let {
                    CameraSelector.Builder().requireLensFacing(it).build()
                }
            }
            // When no camera matches lensFacing, any bound use cases are released and the state
            // ends at CameraIsAbsent, skipping all binding.
            if (cameraSelector == null) {
                mutableState.value = State.Initial
                cameraProvider?.unbindAll()
                mutableState.value = State.CameraIsAbsent
                return@launch
            }
            // Fallback used when none of supportedResolutions is supported: LOWEST for
            // LOW_TO_HIGH, HIGHEST otherwise.
            var qualitySelector = when (qualityPreference) {
                VideoQualityPreference.LOW_TO_HIGH -> Quality.LOWEST
                else -> Quality.HIGHEST
            }

            try {
                cameraProvider?.unbindAll()
                // This bind has no use cases and serves only to get cameraInfo for the quality
                // lookup; it is tied to the activity's lifecycle.
                val cameraX = (cameraProvider ?: throw IllegalStateException("Camera provider must not be null"))
                    .bindToLifecycle(
                        requireActivity(),
                        cameraSelector
                    )
                val supportedQualities = QualitySelector.getSupportedQualities(cameraX.cameraInfo)
                val qualities = when (qualityPreference) {
                    VideoQualityPreference.LOW_TO_HIGH -> supportedResolutions
                    else -> supportedResolutions.reversed()
                }
                // Picks the first supported entry in scan order; if the device supports HD and
                // FHD, LOW_TO_HIGH picks HD, while the reversed list UHD, FHD, HD, SD picks FHD.
                qualities.firstOrNull { quality -> quality in supportedQualities }?.let { quality ->
                    qualitySelector = quality
                }
            } catch (e: Exception) {
                // Any binding failure resets state; the permission check reruns only when a
                // permission is missing.
                mutableState.value = State.Initial
                if (!hasRequiredPermissions()) {
                    checkPermissionAndOpenCamera()
                }
                return@launch
            }

            val selectorBuilder = QualitySelector.from(qualitySelector)

            // HD and above, and HIGHEST, preview at 16:9, while SD and LOWEST preview at 4:3.
            val aspectRatio =
                when (qualitySelector) {
                    // qualitySelector only ever holds LOWEST, HIGHEST or an entry of
                    // supportedResolutions, so the else branch is not reached from this code.
                    Quality.UHD, Quality.FHD, Quality.HD, Quality.HIGHEST -> AspectRatio.RATIO_16_9
                    Quality.SD, Quality.LOWEST -> AspectRatio.RATIO_4_3
                    else -> throw UnsupportedOperationException()
                }

            val preview = Preview
                .Builder()
                .setTargetAspectRatio(aspectRatio)
                .build()
                .also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }

            val recorder =
                Recorder
                    .Builder()
                    .setQualitySelector(selectorBuilder).build()
            // A new VideoCapture and Recorder are built on every bind, replacing the previous
            // ones.
            videoCapture = VideoCapture.withOutput(recorder)
            try {
                // The final bind is tied to the parent fragment; requireParentFragment throws when
                // there is none, which the catch below turns into Initial.
                cameraProvider?.unbindAll()
                (cameraProvider ?: throw IllegalStateException("Camera provider must not be null"))
                    .bindToLifecycle(
                        requireParentFragment(),
                        cameraSelector,
                        videoCapture,
                        preview
                    )
                // Preview is published only after the bind succeeds.
                mutableState.value = State.Preview
            } catch (e: Exception) {
                mutableState.value = State.Initial
                if (!hasRequiredPermissions()) {
                    checkPermissionAndOpenCamera()
                }
            }
        }
    }

    /**
     * The default of 150 shl 20 is 150 × 1,048,576 = 157,286,400 bytes; the check runs off the
     * main thread and then either runs action or navigates to the out-of-space error screen.
     */
    protected fun handleFullDiskSpaceOrElse(requiredBytes: Long = 150L shl 20, action: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            val isAllowedInternalOrCache = withContext(Dispatchers.Default) {
                val context = requireContext()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val storageManager = context.applicationContext.getSystemService<StorageManager>()!!
                    val storageUUid = storageManager.getUuidForPath(context.cacheDir)
                    // getAllocatableBytes counts space the system could free; when even that falls
                    // short, allocateBytes is still attempted and an IOException means not enough
                    // space.
                    if (storageManager.getAllocatableBytes(storageUUid) < requiredBytes) {
                        try {
                            storageManager.allocateBytes(storageUUid, requiredBytes)
                        } catch (e: IOException) {
                            return@withContext false
                        }
                    }
                } else {
                    // Below API 26 only the free bytes reported by StatFs for the cache directory
                    // are compared.
                    if (requiredBytes > StatFs(context.cacheDir.path).availableBytes) {
                        return@withContext false
                    }
                }
                true
            }

            if (isAllowedInternalOrCache) {
                action()
            } else {
                navigation.navigateTo(
                    BaseErrorFragment.createDestination(
                        createErrorInputDataWithOptionalFields(
                            R.drawable.metamap_ic_disk_space,
                            getString(R.string.metamap_label_out_of_space_error_title),
                            getString(R.string.metamap_label_out_of_space_error_description),
                            getString(R.string.metamap_label_retry)
                        )
                    )
                )
            }
        }
    }

    fun startRecording(fileName: String) {
        when (recordEvent) {
            // Ignored while a recording is active; it starts only before the first recording or
            // after the last one finalized.
            null, is VideoRecordEvent.Finalize -> {
                val videosDir = AppFileManager.getVideosDir(requireContext())
                val fileOutputOptions =
                    FileOutputOptions
                        .Builder(File("$videosDir/$fileName.mp4"))
                        .build()
                // Stops any leftover recording handle before preparing the next one into
                // videosDir/fileName.mp4.
                recording?.stop()
                val pendingRecording =
                    videoCapture
                        .output
                        .prepareRecording(
                            requireActivity(),
                            fileOutputOptions
                        )
                if (shouldRecordAudio()) {
                    pendingRecording.withAudioEnabled()
                }
                recording =
                    pendingRecording.start(
                        mainThreadExecutor,
                        recordingListener
                    )

                // launchWhenResumed suspends the timer while the view is not resumed; the job only
                // changes state and does not stop the recording itself.
                timerJob =
                    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        delay(maxDurationMillis)
                        mutableState.value = State.MaxDurationReached
                    }
                // Set right after start, before the listener has received any event.
                mutableState.value = State.Recording
            }
        }
    }

    fun stopRecording(){
        when {
            recording == null -> return
            // A call after startRecording but before the first event arrives still sees the
            // previous Finalize or null and returns without stopping.
            recordEvent == null || recordEvent is VideoRecordEvent.Finalize -> return
            else -> {
                recording?.stop()
                recording = null
            }
        }
    }

    /**
     * Runs on the main executor; a Finalize event cancels the timer and publishes Recorded, and
     * every event is then stored so the start and stop gates see it.
     */
    private val recordingListener =
        Consumer<VideoRecordEvent> { recordEvent ->
            when (recordEvent) {
                is VideoRecordEvent.Finalize -> {
                    timerJob?.cancel()
                    timerJob = null
                    mutableState.value = State.Recorded(recordEvent)
                }
            }
            this@VideoCameraFragment.recordEvent = recordEvent
        }

    /**
     * Chooses both the scan order over supportedResolutions and the fallback quality.
     */
    enum class VideoQualityPreference {
        LOW_TO_HIGH, HIGH_TO_LOW
    }

    /**
     * Recorded carries the Finalize event so collectors can read the recording's result.
     */
    abstract class State {
        object Initial : State()
        object Preview : State()
        object Recording : State()
        data class Recorded(val event: VideoRecordEvent.Finalize) : State()
        object CameraIsAbsent : State()
        object MaxDurationReached : State()
    }

    companion object

    /**
     * Flipped by the liveness screen's retry click each time the recording is set back to its
     * start.
     */
    var recordingToggle = false
}
