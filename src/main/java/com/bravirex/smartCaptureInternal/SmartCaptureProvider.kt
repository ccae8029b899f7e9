/*
 * Supplies the latest capture result and its bitmap for smart capture.
 */
package com.bravirex.smartCaptureInternal

import android.graphics.Bitmap

interface SmartCaptureProvider {
    fun captureResult(): SmartCaptureResult
    fun captureBitmap(): Bitmap
}
