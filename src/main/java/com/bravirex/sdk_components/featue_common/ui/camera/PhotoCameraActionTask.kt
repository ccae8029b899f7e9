package com.bravirex.sdk_components.featue_common.ui.camera

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

/**
 * Action 0 starts the capture flash, 1 records the display and opens the camera, and any other
 * value clears the flash.
 */
internal class PhotoCameraActionTask(
    private val fragment: PhotoCameraFragment, private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            // Shows a white capture flash and schedules its removal
            0 -> {
                fragment.view?.foreground = ColorDrawable(Color.WHITE)
                // The white overlay stays for 50 ms before the task with action 2 removes it.
                fragment.view?.postDelayed(PhotoCameraActionTask(fragment, 2), 50)
            }
            // Remembers the preview's display and starts the camera
            1 -> {
                fragment.displayId = fragment.getPreviewView().display.displayId
                fragment.checkPermissionAndOpenCamera()
            }
            // Removes the capture flash
            else -> {
                fragment.view?.foreground = null
            }
        }
    }
}
