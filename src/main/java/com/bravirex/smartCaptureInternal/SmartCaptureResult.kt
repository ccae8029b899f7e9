/*
 * Holds the detected points, the preview size they relate to, and whether the image is valid.
 */
package com.bravirex.smartCaptureInternal

import android.graphics.PointF

data class SmartCaptureResult (val points: List<PointF>,
                               val previewWidth: Float,
                               val previewHeight: Float,
                               val isValidImage: Boolean)
