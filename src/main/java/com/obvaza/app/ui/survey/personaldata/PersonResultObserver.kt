package com.obvaza.app.ui.survey.personaldata

import com.obvaza.app.state.ViewModelResult
import obvaza.domain.api.response.Person

/**
 * Handles a person result and completes the registration on success.
 */
class PersonResultObserver(
    private val fragment: PersonalDataFragment,
) : (ViewModelResult<Person?>) -> Unit {
    override fun invoke(result: ViewModelResult<Person?>) {
        // Only onSuccess is supplied here; no error or loading callback is passed.
        fragment.handleViewModelResult(
            result = result,
            onSuccess = { fragment.registerSuccess() }
        )
    }
}
