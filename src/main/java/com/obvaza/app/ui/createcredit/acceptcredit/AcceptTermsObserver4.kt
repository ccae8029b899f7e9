/*
 * Forwards a successful SurveyReview result to the fragment's surveyReviewData. Errors go to
 * showErrorMessage and loading changes go to the fragment's loader, with all three callbacks
 * handed to handleViewModelResult.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import androidx.lifecycle.Observer
import com.obvaza.app.state.ViewModelResult
import obvaza.domain.api.response.SurveyReview

class AcceptTermsObserver4(private val fragment: AcceptTermsCreditFragment) :
    Observer<ViewModelResult<SurveyReview>> {
    override fun onChanged(response: ViewModelResult<SurveyReview>) {
        // The loader is captured before the call, so every toggleLoading invocation uses the same
        // object.
        val loading = fragment.loader

        fragment.handleViewModelResult(
            result = response,
            onSuccess = { result: SurveyReview ->
                fragment.surveyReviewData(result)
            },
            onError = { message, exception -> fragment.showErrorMessage(message, exception) },
            toggleLoading = { loading.handleLoaderDialog(it) }
        )
    }
}
