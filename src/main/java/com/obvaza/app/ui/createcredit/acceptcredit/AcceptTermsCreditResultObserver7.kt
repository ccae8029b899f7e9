/*
 * Turns each ViewModelResult into a handleViewModelResult call on the fragment. Fresh success,
 * error and loader callbacks are built for every result, and the loader callback uses the
 * fragment's loader as read at that moment.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import com.obvaza.app.state.ViewModelResult

class AcceptTermsCreditResultObserver7(private val fragment: AcceptTermsCreditFragment) : Function1<ViewModelResult, Unit> {
    override fun invoke(result: ViewModelResult) {
        val successCallback = AcceptTermsCreditSuccessCallback7(fragment)
        val errorCallback = AcceptTermsCreditErrorCallback7(fragment)
        val loaderCallback = AcceptTermsCreditLoaderCallback7(fragment.loader)
        fragment.handleViewModelResult(result, successCallback, errorCallback, loaderCallback)
    }
}
