package com.obvaza.app.ui.home

import com.obvaza.app.state.ViewModelResult

internal class CreditStatusResultHandler(
    val fragment: HomeFragment
) : (ViewModelResult) -> Unit {
    override fun invoke(result: ViewModelResult) {
        // No error callback is given, so handleViewModelResult's default error handling applies.
        fragment.handleViewModelResult(
            result = result,
            onSuccess = VerificationStatusCallback(fragment)
        )
    }
}
