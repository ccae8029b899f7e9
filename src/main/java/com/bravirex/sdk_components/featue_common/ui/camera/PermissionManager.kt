package com.bravirex.sdk_components.featue_common.ui.camera

import android.Manifest
import androidx.fragment.app.Fragment

/**
 * Implemented by screens that put an action, identified by a string, behind a permission check.
 */
internal interface PermissionManager {
    fun checkPermissionAndPerformAction(action: String)

    fun onPermissionRationaleShown(permissionString: String)

    fun onPermissionDenied(vararg permissions: String)

    fun onPermissionPermanentlyDenied(permission: String)

    /**
     * Handles a permission request's result: a grant runs onGranted; a denial goes to
     * onPermissionDenied while the system may still ask again, and to
     * onPermissionPermanentlyDenied once it won't ("don't ask again").
     */
    fun Fragment.handleResult(
        isGranted: Boolean,
        permission: String = Manifest.permission.CAMERA,
        onGranted: () -> Unit
    ) {
        when {
            isGranted -> onGranted()
            shouldShowRequestPermissionRationale(permission) -> onPermissionDenied(permission)
            else -> onPermissionPermanentlyDenied(permission)
        }
    }
}
