/*
 * Looks for a face in a still bitmap by trying up to four rotations, 90 degrees apart, with the
 * shared FaceDetector. It returns true at the first rotation that holds a face. rotationMatrix and
 * rotationAngle are fields, so their values carry over between attempts and between calls.
 */
package com.bravirex.sdk_components.featue_common.ui.camera.face_detection

import android.graphics.Bitmap
import android.graphics.Matrix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DocumentFaceDetector() {

    private val imageProcessor by lazy { FaceDetector() }

    private val rotationMatrix = Matrix()
    var rotationAngle = 0f

    suspend fun detectFace(bitmap: Bitmap): Boolean = withContext(Dispatchers.Default) {
        repeat(4) {
            // postRotate composes rotationAngle onto whatever the matrix already holds.
            rotationMatrix.postRotate(rotationAngle)

            // android.media.FaceDetector works on RGB_565 bitmaps, hence the copy.
            var transformedBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                rotationMatrix,
                true,
            )
                .copy(Bitmap.Config.RGB_565, false)

            // Odd sizes are stretched by one pixel. For example, 641×480 becomes 642×480.
            if (transformedBitmap.width % 2 == 1) {
                transformedBitmap = Bitmap.createScaledBitmap(
                    transformedBitmap,
                    transformedBitmap.width + 1,
                    transformedBitmap.height,
                    false
                )
            }

            if (transformedBitmap.height % 2 == 1) {
                transformedBitmap = Bitmap.createScaledBitmap(
                    transformedBitmap,
                    transformedBitmap.width,
                    transformedBitmap.height + 1,
                    false
                )
            }

            if (imageProcessor.containsFace(transformedBitmap)) {
                return@withContext true
            } else {
                // Reached only when no face was found, so the next attempt uses an angle 90
                // degrees larger.
                rotationAngle += 90f
            }
        }
        return@withContext false
    }

    companion object
}
