/*
 * Routes each view-model result to the fragment's result handler, with success and error handlers
 * built on the fragment.
 */
package com.obvaza.app.ui.legal

import com.obvaza.app.state.ViewModelResult

internal class LegalResultObserver(
    private val fragment: LegalFragment
) : (ViewModelResult) -> Unit {
    override fun invoke(result: ViewModelResult) {
        // The loader is read on each call, and its handleLoaderDialog serves as the loading
        // toggle.
        val dialog = fragment.loader
        fragment.handleViewModelResult(
            result = result,
            onSuccess = LegalSuccessHandler(fragment),
            onError = LegalErrorHandler(fragment),
            toggleLoading = dialog::handleLoaderDialog
        )
    }
}
