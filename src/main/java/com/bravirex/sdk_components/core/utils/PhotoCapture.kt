/*
 * Exposes a Uri-taking result launcher and the latest temporary Uri.
 */
package com.bravirex.sdk_components.core.utils

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

interface PhotoCapture {
    val takePhotoResultLauncher: ActivityResultLauncher<Uri>
    var latestTmpUri: Uri?
}
