/*
 * Observes a Unit result and hands it to the fragment's handleViewModelResult, with success, error
 * and loading callbacks that all act on that same fragment.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import androidx.lifecycle.Observer
import com.obvaza.app.state.ViewModelResult

class AcceptTermsObserver11(private val fragment: AcceptTermsCreditFragment) :
    Observer<ViewModelResult<Unit>> {
    override fun onChanged(response: ViewModelResult<Unit>) {
        // The loader is read once for each change and reused by every toggleLoading call.
        val loading = fragment.loader

        // The success lambda declares its parameter as Unit? and passes it on unchanged to
        // AcceptTermsObserver11Callback.
        fragment.handleViewModelResult(
            result = response,
            onSuccess = { result: Unit? ->
                AcceptTermsObserver11Callback(fragment).call(result)
            },
            onError = { message, exception -> fragment.showErrorMessage(message, exception) },
            toggleLoading = { loading.handleLoaderDialog(it) }
        )
    }
}
