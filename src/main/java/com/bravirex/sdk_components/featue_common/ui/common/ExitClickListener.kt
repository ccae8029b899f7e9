/*
 * Handles taps on the exit screen's two buttons. Each tap first dispatches a Clicked user-action
 * event tagged with the fragment's screen name and a button label, then either ends the
 * verification or returns to the previous screen.
 */
package com.bravirex.sdk_components.featue_common.ui.common

import android.view.View
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.core.utils.AppFileManager

// action 0 cancels the verification, any other value continues it
internal class ExitClickListener(
    val fragment: ExitFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dispatchEvent(
                    UserActionEvent(
                        Clicked(),
                        fragment.screenName,
                        "cancelButton"
                    )
                )
                fragment.navigation.cancelVerification()
                // Runs after cancelVerification; requireContext throws IllegalStateException if
                // the fragment is no longer attached by then.
                AppFileManager.cleanDataDir(fragment.requireContext())
            }

            else -> {
                dispatchEvent(
                    UserActionEvent(
                        Clicked(),
                        fragment.screenName,
                        "continueButton"
                    )
                )
                // Goes back up the navigation stack instead of cancelling, and leaves the data
                // directory untouched.
                fragment.navigation.navigateUp()
            }
        }
    }
}
