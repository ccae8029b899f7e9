package com.obvaza.app.ui.survey.personaldata

import com.obvaza.app.state.ViewModelResult

/**
 * Handles a register result: completes the registration on success and shows person errors otherwise.
 */
class RegisterResultObserver(
    private val fragment: PersonalDataFragment,
) : (ViewModelResult<Unit>) -> Unit {
    override fun invoke(result: ViewModelResult<Unit>) {
        val loader = fragment.loader
        // Errors go to showErrorMessagePerson rather than the showErrorMessage used for process
        // results. The loader dialog follows the loading state.
        fragment.handleViewModelResult(
            result = result,
            onSuccess = { fragment.registerSuccess() },
            onError = fragment::showErrorMessagePerson,
            toggleLoading = loader::handleLoaderDialog,
        )
    }
}
