/*
 * Passes each ViewModelResult to the fragment's result handling, with a
 * NotificationsSuccessHandler for success and the fragment's showErrorMessage for errors.
 */
package com.obvaza.app.ui.notifications

import com.obvaza.app.state.ViewModelResult

internal class NotificationsResultHandler(
    val fragment: NotificationsFragment
) : Function1<ViewModelResult, Unit> {
    override operator fun invoke(result: ViewModelResult) {
        fragment.handleViewModelResult(
            result = result,
            onSuccess = NotificationsSuccessHandler(fragment),
            onError = fragment::showErrorMessage
        )
    }
}
