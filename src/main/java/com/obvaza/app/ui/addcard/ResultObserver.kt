package com.obvaza.app.ui.addcard

import androidx.navigation.b_2
import androidx.navigation.fragment.findNavController
import com.obvaza.app.R
import com.obvaza.app.state.ViewModelResult
import obvaza.domain.api.response.PostAccountRs

class ResultObserver(private val fragment: AddCardFragment) : (ViewModelResult) -> Unit {
    override operator fun invoke(result: ViewModelResult) {
        val loader = fragment.loader
        // On success, tracking and the current-process update run before navigation; errors go to
        // showErrorMessage and loading state to the loader read above.
        fragment.handleViewModelResult(
            result,
            onSuccess = { postAccountRs: PostAccountRs ->
                fragment.viewModel.mixpanelApi.trackEvent(fragment.getString(R.string.bankAccount))
                fragment.viewModel.updateCurrentProcess("transfer-in-process")
                b_2.v(R.id.to_TransferInProcess, fragment.findNavController())
            },
            onError = fragment::showErrorMessage,
            toggleLoading = loader::handleLoaderDialog
        )
    }
}
