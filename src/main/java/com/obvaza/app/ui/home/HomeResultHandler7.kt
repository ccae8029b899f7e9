/*
 * Sends a Person result through the fragment's handleViewModelResult, with new success and error
 * callbacks created on every call.
 */
package com.obvaza.app.ui.home

import com.obvaza.app.state.ViewModelResult
import obvaza.domain.api.response.Person

internal class HomeResultHandler7(private val fragment: HomeFragment) : (ViewModelResult<Person?>) -> Unit {
    override fun invoke(result: ViewModelResult<Person?>) {
        fragment.handleViewModelResult(result, PersonInfoCallback(fragment), PersonErrorCallback(fragment))
    }
}
