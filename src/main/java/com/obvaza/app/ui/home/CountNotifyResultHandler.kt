/*
 * Routes a boolean view-model result: success goes to SimStatusCallback with the same view model,
 * and errors go to CountNotifyErrorHandler with its retry.
 */
package com.obvaza.app.ui.home

import com.obvaza.app.state.ViewModelResult

internal class CountNotifyResultHandler(
    val fragment: HomeFragment,
    private val viewModel: HomeViewModel
) : (ViewModelResult<Boolean>) -> Unit {
    override fun invoke(result: ViewModelResult<Boolean>) {
        fragment.handleViewModelResult(
            result = result,
            onSuccess = SimStatusCallback(fragment, viewModel),
            onError = CountNotifyErrorHandler(fragment)
        )
    }
}
