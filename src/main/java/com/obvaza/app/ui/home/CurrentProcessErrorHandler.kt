/*
 * Shows a current-process failure on the fragment's view, with a retry that asks the view model
 * for the current process again.
 */
package com.obvaza.app.ui.home

import com.obvaza.app.utils.showErrorMessage

internal class CurrentProcessErrorHandler(
    val fragment: HomeFragment
) : (String, Exception?) -> Unit {
    override fun invoke(message: String, cause: Exception?) {
        fragment.showErrorMessage(
            fragment.requireView(),
            message,
            cause,
            CurrentProcessRetryAction(fragment)
        )
    }
}
