/*
 * Reports whether android.media.FaceDetector finds one face in a bitmap.
 */
package com.bravirex.sdk_components.featue_common.ui.camera.face_detection

import android.graphics.Bitmap

internal class FaceDetector {
    fun containsFace(bitmap: Bitmap): Boolean {
        val array = arrayOfNulls<android.media.FaceDetector.Face>(1)
        val detector = android.media.FaceDetector(bitmap.width, bitmap.height, 1)
        detector.findFaces(bitmap, array)
        // An empty slot or a confidence of 0.3 or less gives false.
        return (array.firstOrNull()?.confidence() ?: 0f) > 0.3f
    }

    companion object
}
