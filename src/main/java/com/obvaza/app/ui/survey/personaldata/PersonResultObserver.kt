package com.obvaza.app.ui.survey.personaldata

import com.obvaza.app.state.ViewModelResult

/**
 * Handles a person result and completes the registration on success.
 */
private class PersonResultObserver(
    private val fragment: PersonalDataFragment,
) : (ViewModelResult) -> Unit {
    override fun invoke(result: ViewModelResult) {
        // Only onSuccess is supplied here; no error or loading callback is passed.
        fragment.handleViewModelResult(
            result = result,
            onSuccess = { fragment.registerSuccess() }
        )
    }
}
