package com.obvaza.app.ui.home

import com.obvaza.app.state.ViewModelResult

internal class NetPromoterResultHandler(
    val fragment: HomeFragment
) : (ViewModelResult) -> Unit {
    override fun invoke(result: ViewModelResult) {
        // Errors fall to handleViewModelResult's default, since no error callback is given.
        fragment.handleViewModelResult(
            result = result,
            onSuccess = NetPromoterScoreCallback(fragment)
        )
    }
}
