package com.bravirex.sdk_components.featue_common.ui.camera

/**
 * Lets helpers such as PhotoCameraActionTask start the permission check and camera opening on the
 * fragment.
 */
interface CameraPermissionFragment {
    fun checkPermissionAndOpenCamera()
}
