package com.obvaza.app.ui.home

import com.obvaza.app.state.ViewModelResult

internal class HomeResultHandler8(private val fragment: HomeFragment) : (ViewModelResult) -> Unit {
    override fun invoke(result: ViewModelResult) {
        // Success updates the activity badge; failures go to the fragment's error display.
        fragment.handleViewModelResult(result, HomeBadgeUpdater(fragment), HomeErrorReporter(fragment))
    }
}
