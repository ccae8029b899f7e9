/*
 * Sends a successful ConfirmEmail result to the fragment's validationEmail. Error messages and
 * their exceptions go to showErrorMessage, and loading toggles go to the fragment's loader dialog.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import androidx.lifecycle.Observer
import com.obvaza.app.state.ViewModelResult
import obvaza.domain.api.response.ConfirmEmail

class AcceptTermsObserver6(private val fragment: AcceptTermsCreditFragment) :
    Observer<ViewModelResult<ConfirmEmail>> {
    override fun onChanged(response: ViewModelResult<ConfirmEmail>) {
        val loading = fragment.loader

        // The observer keeps no state of its own, so each change is handled independently.
        fragment.handleViewModelResult(
            result = response,
            onSuccess = { result: ConfirmEmail ->
                fragment.validationEmail(result)
            },
            onError = { message, exception -> fragment.showErrorMessage(message, exception) },
            toggleLoading = { loading.handleLoaderDialog(it) }
        )
    }
}
