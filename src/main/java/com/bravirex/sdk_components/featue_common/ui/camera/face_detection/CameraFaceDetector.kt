/*
 * Throttles CameraX frames, converts each kept frame to an upright bitmap and asks the face
 * detector whether it shows a face, reporting to a callback on the main dispatcher. Each analyze
 * call launches a coroutine that drops the frame when stopped or within 300 ms of the last
 * completed analysis. A failed conversion reports true, and otherwise the callback fires only when
 * the face state flips.
 */
package com.bravirex.sdk_components.featue_common.ui.camera.face_detection

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import androidx.camera.core.ImageProxy
import com.bravirex.sdk_components.common.DefaultDispatchers
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.yuv420ToNv21
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CameraFaceDetector(
    val application: Application,
    private val dispatcher: DefaultDispatchers,
) {
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Starts at construction time, so frames in the first 300 ms are dropped, and is reset only
     * after a successful conversion.
     */
    private var lastAnalysisTime = System.currentTimeMillis()

    var faceDetector: FaceDetector? = null

    /**
     * Last reported state; because it starts false, an initial frame without a face triggers no
     * callback.
     */
    private var faceDetected = false

    var faceDetectionBody: ((Boolean) -> Unit)? = {}

    var isStopped = false

    fun analyze(imageProxy: ImageProxy) {
        scope.launch {
            if (isStopped) {
                imageProxy.close()
                return@launch
            }

            // Analyze at most one frame every 300 ms
            if (System.currentTimeMillis() - lastAnalysisTime < 300) {
                imageProxy.close()
                return@launch
            }
            // A proxy without an image buffer is closed and skipped.
            val image: Image = imageProxy.image ?: run { imageProxy.close(); return@launch }
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees

            // Converts the YUV frame to an upright RGB_565 bitmap by way of a JPEG
            val bitmap: BitmapTransformation = runCatching {
                val nv21 = yuv420ToNv21(image)
                val yuvImage = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
                val stream = ByteArrayOutputStream()
                yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 50, stream)
                val jpegBytes = stream.toByteArray()
                val decoded = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size)
                val matrix = Matrix()
                matrix.setRotate(rotationDegrees.toFloat())
                // With rotationDegrees 90, a 640x480 frame becomes 480x640; createBitmap can
                // return its source unchanged, hence the identity check before recycling.
                val result = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
                if (decoded != result) {
                    decoded.recycle()
                }
                BitmapTransformation.Success(result.copy(Bitmap.Config.RGB_565, false))
            }.getOrElse { BitmapTransformation.BitmapDecodingError }

            if (bitmap !is BitmapTransformation.Success) {
                withContext(dispatcher.mainDispatcher()) {
                    faceDetectionBody?.invoke(true)
                }
            } else {
                // A missing detector counts as no face, which only reports if a face was
                // previously seen.
                val hasFace = faceDetector?.containsFace(bitmap.bitmap) ?: false

                if (faceDetected != hasFace) {
                    faceDetected = hasFace
                    withContext(dispatcher.mainDispatcher()) {
                        faceDetectionBody?.invoke(hasFace)
                    }
                }
                lastAnalysisTime = System.currentTimeMillis()
            }
            // The frame stays open until detection finishes, then is released back to CameraX.
            imageProxy.close()
        }
    }

    companion object
}
