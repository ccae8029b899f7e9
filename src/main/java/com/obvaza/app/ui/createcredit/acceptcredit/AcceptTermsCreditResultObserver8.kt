/*
 * Routes each ViewModelResult that carries a Retrofit Response to the fragment's
 * handleViewModelResult. New callbacks are built for each result: the email update handler for
 * success, showErrorMessage forwarding for errors, and the fragment's current loader for loading
 * state.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import com.obvaza.app.state.ViewModelResult
import retrofit2.Response

class AcceptTermsCreditResultObserver8(private val fragment: AcceptTermsCreditFragment) : Function1<ViewModelResult<Response<*>>, Unit> {
    override fun invoke(result: ViewModelResult<Response<*>>) {
        val successCallback = AcceptTermsCreditEmailUpdateCallback8(fragment)
        val errorCallback = AcceptTermsCreditErrorCallback8(fragment)
        val loaderCallback = AcceptTermsCreditLoaderCallback8(fragment.loader)
        fragment.handleViewModelResult(result, successCallback, errorCallback, loaderCallback)
    }
}
