package com.bravirex.sdk_components.core.utils

import android.graphics.Bitmap

/**
 * Result of decoding and scaling an image: the bitmap, or why there is none.
 */
sealed class BitmapTransformation {
    data class Success(val bitmap: Bitmap) : BitmapTransformation()
    object BitmapDecodingError : BitmapTransformation()
    object SmallImageError : BitmapTransformation()
}
