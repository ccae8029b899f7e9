/*
 * Routes an activity result back into a WebVerificationFragment, with the branch fixed by kind at
 * construction. Kind 0 treats the result as a file-chooser ActivityResult and passes its parsed
 * URIs to the fragment's pending filePathCallback, or null when it is not RESULT_OK. Any other
 * kind treats it as a permission grant: a grant loads the web verification, and a denial goes to
 * the denied or the permanently denied handler, chosen by the rationale check.
 */
package com.bravirex.sdk_components.feature.webcontainer

import android.Manifest
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import android.webkit.WebChromeClient

@Suppress("DEPRECATION")
internal class WebFragmentResultCallback(
    private val fragment: WebVerificationFragment,
    private val kind: Int,
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when (kind) {
            // The cast throws if the registered contract's result type does not match kind.
            0 -> (result as ActivityResult).let {
                if (fragment.filePathCallback != null) {
                    val results = if (it.resultCode != Activity.RESULT_OK) null else
                        WebChromeClient.FileChooserParams.parseResult(Activity.RESULT_OK, it.data)
                    fragment.filePathCallback?.onReceiveValue(results)
                    // Cleared after one delivery so the same WebView callback is never answered
                    // twice.
                    fragment.filePathCallback = null
                }
            }

            else -> (result as Boolean).let { isGranted ->
                if (isGranted) {
                    fragment.loadWebVerification()
                } else {
                    val shouldShowRationale: Boolean = ActivityCompat.shouldShowRequestPermissionRationale(
                        fragment.requireActivity(),
                        fragment.webVerificationStep.permission?.manifestPermission.orEmpty()
                    )

                    // A denial with no rationale to show is treated as permanent.
                    if (shouldShowRationale) {
                        fragment.onPermissionDenied(
                            fragment.webVerificationStep.permission?.manifestPermission.orEmpty()
                        )
                    } else {
                        fragment.onPermissionPermanentlyDenied(
                            fragment.webVerificationStep.permission?.manifestPermission.orEmpty()
                        )
                    }
                }
            }
        }
    }
}
