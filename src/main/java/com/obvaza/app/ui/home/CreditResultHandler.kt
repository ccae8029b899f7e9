package com.obvaza.app.ui.home

import com.obvaza.app.state.ViewModelResult

internal class CreditResultHandler(
    val fragment: HomeFragment
) : (ViewModelResult) -> Unit {
    override fun invoke(result: ViewModelResult) {
        // Success goes to creditActiveResponse; errors go to the fragment's showErrorMessage.
        fragment.handleViewModelResult(
            result = result,
            onSuccess = CreditResponseCallback(fragment),
            onError = CreditErrorCallback(fragment)
        )
    }
}
