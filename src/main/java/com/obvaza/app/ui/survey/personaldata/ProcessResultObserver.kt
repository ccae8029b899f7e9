package com.obvaza.app.ui.survey.personaldata

import com.obvaza.app.state.ViewModelResult

/**
 * Handles a process result; on success clears the current register process when the fragment is flagged as registered.
 */
class ProcessResultObserver(
    private val fragment: PersonalDataFragment,
    private val model: PersonalDataViewModel,
) : (ViewModelResult<Unit>) -> Unit {
    override fun invoke(result: ViewModelResult<Unit>) {
        val loader = fragment.loader
        fragment.handleViewModelResult(
            result = result,
            onSuccess = {
                if (fragment.registered) {
                    // Clears the stored "register" process only when the fragment is flagged as
                    // registered. Otherwise a successful result does nothing.
                    model.deleteCurrentProcess("register")
                }
            },
            onError = fragment::showErrorMessage,
            toggleLoading = loader::handleLoaderDialog,
        )
    }
}
