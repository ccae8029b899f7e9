/*
 * Shows a count-notify failure on the fragment's view, with a retry action that reloads data
 * through the view model.
 */
package com.obvaza.app.ui.home

import com.obvaza.app.utils.showErrorMessage

internal class CountNotifyErrorHandler(
    val fragment: HomeFragment
) : (String, Exception?) -> Unit {
    override fun invoke(message: String, cause: Exception?) {
        // requireView throws if the fragment has no view, so this must run while the view exists.
        fragment.showErrorMessage(
            fragment.requireView(),
            message,
            cause,
            CountNotifyRetryAction(fragment)
        )
    }
}
