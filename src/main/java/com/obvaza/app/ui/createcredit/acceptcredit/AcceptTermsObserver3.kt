/*
 * On a successful Unit result, copies the view model's currentStep into the fragment's phoneNumber
 * and, when that value is non-null, asks the view model for a verification code. Errors and
 * loading changes go back to the fragment.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import androidx.lifecycle.Observer
import com.obvaza.app.state.ViewModelResult

class AcceptTermsObserver3(private val fragment: AcceptTermsCreditFragment) :
    Observer<ViewModelResult<Unit>> {
    override fun onChanged(response: ViewModelResult<Unit>) {
        val loading = fragment.loader

        fragment.handleViewModelResult(
            result = response,
            onSuccess = { _: Unit ->
                fragment.phoneNumber = fragment.creditViewModel.currentStep
                val phoneNumber = fragment.phoneNumber

                if (phoneNumber != null) {
                    // Reading phoneNumber into a local first lets the null check smart-cast it for
                    // this call.
                    fragment.creditViewModel.getVerificationCode(phoneNumber)
                }
            },
            onError = { message, exception -> fragment.showErrorMessage(message, exception) },
            toggleLoading = { loading.handleLoaderDialog(it) }
        )
    }
}
