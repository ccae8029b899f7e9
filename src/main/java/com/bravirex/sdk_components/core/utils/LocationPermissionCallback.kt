/*
 * Routes a fine-location permission result to one of three handlers: granted, denied while a
 * rationale may still be shown, or otherwise treated as never-ask-again; each handler receives the
 * permission string.
 */
package com.bravirex.sdk_components.core.utils

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

internal class LocationPermissionCallback(
    private val fragment: Fragment,
    private val handleGranted: (String) -> Unit,
    private val handleDeny: (String) -> Unit,
    private val handleNeverAskAgain: (String) -> Unit
) : ActivityResultCallback<Boolean> {

    private val permission = Manifest.permission.ACCESS_FINE_LOCATION

    override fun onActivityResult(isGranted: Boolean) {
        when {
            isGranted -> handleGranted(permission)
            ActivityCompat.shouldShowRequestPermissionRationale(
                fragment.requireActivity(), permission
            ) -> handleDeny(permission)
            else -> handleNeverAskAgain(permission)
        }
    }
}
