/*
 * Passes the Boolean from a successful result straight to goToVerifyCode. The fragment's
 * handleViewModelResult receives the result together with the success, error and loading
 * callbacks.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import androidx.lifecycle.Observer
import com.obvaza.app.state.ViewModelResult

class AcceptTermsObserver5(private val fragment: AcceptTermsCreditFragment) :
    Observer<ViewModelResult<Boolean>> {
    override fun onChanged(response: ViewModelResult<Boolean>) {
        val loading = fragment.loader

        fragment.handleViewModelResult(
            result = response,
            onSuccess = { result: Boolean ->
                fragment.goToVerifyCode(result)
            },
            onError = { message, exception -> fragment.showErrorMessage(message, exception) },
            toggleLoading = { loading.handleLoaderDialog(it) }
        )
    }
}
