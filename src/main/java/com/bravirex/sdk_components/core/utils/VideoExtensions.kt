package com.bravirex.sdk_components.core.utils

import android.graphics.Matrix
import android.media.Image
import android.media.MediaPlayer
import android.view.TextureView

/**
 * Scales the texture so the prepared video keeps its aspect ratio and fills the view (centre
 * crop); a front-lens recording is mirrored like the camera preview was.
 */
fun adjustVideoAspect(textureView: TextureView, mediaPlayer: MediaPlayer, isFrontLens: Boolean) {
    val viewWidth = textureView.width.toFloat()
    val viewHeight = textureView.height.toFloat()
    val videoWidth = mediaPlayer.videoWidth.toFloat()
    val videoHeight = mediaPlayer.videoHeight.toFloat()
    if (viewWidth == 0f || viewHeight == 0f || videoWidth == 0f || videoHeight == 0f) return

    val scale = maxOf(viewWidth / videoWidth, viewHeight / videoHeight)
    val scaleX = videoWidth * scale / viewWidth
    val scaleY = videoHeight * scale / viewHeight
    val matrix = Matrix()
    matrix.setScale(if (isFrontLens) -scaleX else scaleX, scaleY, viewWidth / 2, viewHeight / 2)
    textureView.setTransform(matrix)
}

/**
 * Copies a YUV_420_888 frame into one NV21 array: the Y plane, then V and U interleaved.
 */
fun yuv420ToNv21(image: Image): ByteArray {
    val width = image.width
    val height = image.height
    val nv21 = ByteArray(width * height * 3 / 2)
    val (yPlane, uPlane, vPlane) = image.planes

    var pos = 0
    val yBuffer = yPlane.buffer
    for (row in 0 until height) {
        for (col in 0 until width) {
            nv21[pos++] = yBuffer.get(row * yPlane.rowStride + col * yPlane.pixelStride)
        }
    }
    val uBuffer = uPlane.buffer
    val vBuffer = vPlane.buffer
    for (row in 0 until height / 2) {
        for (col in 0 until width / 2) {
            nv21[pos++] = vBuffer.get(row * vPlane.rowStride + col * vPlane.pixelStride)
            nv21[pos++] = uBuffer.get(row * uPlane.rowStride + col * uPlane.pixelStride)
        }
    }
    return nv21
}
