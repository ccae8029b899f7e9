/*
 * Handles the two buttons on the selfie preview screen, chosen by action. Action 0 logs an upload
 * click, then navigates to the upload destination with the photo path and current retry count. Any
 * other value logs a retake click, passes the path to AppFileManager.validatePath and navigates
 * back.
 */
package com.bravirex.sdk_components.feature.selfie

import android.os.Bundle
import android.view.View
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination

internal class SelfiePreviewClickListener(
    private val fragment: SelfiePreviewFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                dispatchEvent(UserActionEvent(Clicked(), fragment.screenName, "uploadButton"))
                fragment.navigation.navigateTo(
                    MetamapDestination(
                        actionId = R.id.toSelfieUpload,
                        args = Bundle().apply {
                            putString("ARG_PATH", fragment.path)
                            putInt("ARG_RETRY_COUNT", fragment.counter)
                        }
                    )
                )
                // The counter is increased after navigating, so the first upload passes 0, the
                // next 1, and so on.
                fragment.counter++
            }
            else -> {
                dispatchEvent(UserActionEvent(Clicked(), fragment.screenName, "retakeButton"))
                AppFileManager.validatePath(fragment.path)
                fragment.navigation.navigateUp()
            }
        }
    }
}
