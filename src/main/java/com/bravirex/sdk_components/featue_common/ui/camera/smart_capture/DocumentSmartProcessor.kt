package com.bravirex.sdk_components.featue_common.ui.camera.smart_capture

import android.app.Application
import androidx.camera.core.ImageProxy
import com.bravirex.sdk_components.common.managers.smart_capture.SmartCaptureManager
import com.bravirex.smartCaptureInternal.SmartCaptureProvider
import com.bravirex.smartCaptureInternal.SmartCaptureResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DocumentSmartProcessor(
    val application: Application,
    private val smartCaptureManager: SmartCaptureManager,
    ) {
    var documentDetectionBody: ((SmartCaptureResult?) -> Unit)?= {}
    private val scope = CoroutineScope(Dispatchers.Default)
    val smartCaptureProvider: SmartCaptureProvider? by lazy { SmartCaptureManager.provider }
    var takePictureBody: (() -> Unit)? = {}
    var isPending = false
    private var lastAnalysisTime = System.currentTimeMillis()
    var isEnabled = false
    fun analyzeFrame(image: ImageProxy) {
        // Frames arriving less than 200 ms after the last analysed one are dropped
        if (System.currentTimeMillis() - lastAnalysisTime < 200) {
            // Dropped frames must still be closed, or the analyzer stops delivering new ones.
            image.close()
            return
        }else{
            // The timestamp is set before launching, so the 200 ms gap counts from when analysis
            // starts, not from when it finishes.
            lastAnalysisTime = System.currentTimeMillis()
            scope.launch {
                try {
                    val detectionResult = smartCaptureProvider?.captureResult()
                    withContext(Dispatchers.Main) {
                        documentDetectionBody?.invoke(detectionResult)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        documentDetectionBody?.invoke(null)
                    }
                }
                // The frame is closed only after the callback has run, whether detection returned
                // or threw.
                image.close()
            }
        }
    }

    companion object

    /**
     * True when smart capture judged the last captured frames a valid document image; the
     * preview then needs no frame overlay.
     */
    var isMediaCompliant = false

    /**
     * Reads the provider's result for the frames of the capture just taken. Without a provider,
     * or with smart capture off, the media is not compliant.
     */
    fun processSmartCapturedFrames() {
        isMediaCompliant = isEnabled && smartCaptureProvider?.captureResult()?.isValidImage == true
    }
}
