package com.obvaza.app.ui.home

import com.obvaza.app.state.ViewModelResult

internal class HomeResultHandler7(private val fragment: HomeFragment) : (ViewModelResult) -> Unit {
    override fun invoke(result: ViewModelResult) {
        // Routes each result to fresh success and error callbacks bound to this fragment.
        fragment.handleViewModelResult(result, HomeResultSuccess7(fragment), HomeResultError7(fragment))
    }
}
