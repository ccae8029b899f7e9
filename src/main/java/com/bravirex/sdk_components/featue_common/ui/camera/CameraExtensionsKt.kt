package com.bravirex.sdk_components.featue_common.ui.camera

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider

/**
 * Resolves the lens facing to use, falling back to the other one if the desired one is missing
 *
 * @param cameraLensFacing camera lens facing desired
 * @return the first lens facing available, -1 otherwise
 */
@Throws(IllegalStateException::class)
fun ProcessCameraProvider.resolveLensFacing(@CameraSelector.LensFacing cameraLensFacing: Int): Int {
    // The desired lens is tried first, then the opposite one, and -1 means neither exists. Any
    // value other than back or front throws instead of returning -1.
    return when (cameraLensFacing) {
        CameraSelector.LENS_FACING_BACK -> {
            if (hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                CameraSelector.LENS_FACING_BACK
            } else if (hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                -1
            }

        }
        CameraSelector.LENS_FACING_FRONT -> {
            if (hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                CameraSelector.LENS_FACING_FRONT
            } else if (hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                CameraSelector.LENS_FACING_BACK
            } else {
                -1
            }

        }
        else -> throw IllegalStateException("Camera lens facing cannot have other value than 0 or 1")
    }
}
