/*
 * Unpacks a nullable current-process result: a success, including a null process, goes to
 * JumpToCurrentProcessCallback, and errors go to CurrentProcessErrorHandler with its retry action.
 */
package com.obvaza.app.ui.home

import com.obvaza.app.state.ViewModelResult
import obvaza.domain.api.request.CurrentProcess

internal class CurrentProcessResultHandler(
    val fragment: HomeFragment
) : (ViewModelResult<CurrentProcess?>) -> Unit {
    override fun invoke(result: ViewModelResult<CurrentProcess?>) {
        fragment.handleViewModelResult(
            result = result,
            onSuccess = JumpToCurrentProcessCallback(fragment),
            onError = CurrentProcessErrorHandler(fragment)
        )
    }
}
