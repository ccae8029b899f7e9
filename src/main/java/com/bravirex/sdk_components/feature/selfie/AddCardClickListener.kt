/*
 * Routes clicks on the camera screen: action 0 takes a photo, and any other action flips the lens
 * facing and reopens the camera.
 */
package com.bravirex.sdk_components.feature.selfie

import android.view.View
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent

internal class AddCardClickListener(
    private val fragment: SelfieCameraFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                // Disabling the button first stops repeat captures; a null view throws here.
                view!!.isEnabled = false
                dispatchEvent(UserActionEvent(Clicked(), fragment.screenName, "capturePhotoButton"))
                // When the fragment is detached no photo is taken, and the button stays disabled.
                if (fragment.activity != null) {
                    fragment.takePhoto()
                }
            }
            else -> {
                // Toggle the lens facing between 0 and 1
                fragment.lensFacing = if (fragment.lensFacing == 0) 1 else 0
                // The new lens value is set before reopening, so the camera opens with it.
                fragment.checkPermissionAndOpenCamera()
            }
        }
    }
}
