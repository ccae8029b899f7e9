package com.obvaza.app.ui.home

import com.obvaza.app.state.ViewModelResult

internal class CurrentProcessResultHandler(
    val fragment: HomeFragment
) : (ViewModelResult) -> Unit {
    override fun invoke(result: ViewModelResult) {
        // Success jumps to the returned process; errors show a message with a retry.
        fragment.handleViewModelResult(
            result = result,
            onSuccess = JumpToCurrentProcessCallback(fragment),
            onError = CurrentProcessErrorHandler(fragment)
        )
    }
}
