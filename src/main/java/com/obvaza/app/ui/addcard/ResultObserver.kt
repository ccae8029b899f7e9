/*
 * Reacts to the add-card request result by passing it to the fragment's shared result handler,
 * with errors shown by the fragment and the loader dialog tracking the busy state.
 */
package com.obvaza.app.ui.addcard

import androidx.navigation.fragment.findNavController
import com.obvaza.app.R
import com.obvaza.app.state.ViewModelResult
import obvaza.domain.api.response.PostAccountRs

class ResultObserver(private val fragment: AddCardFragment) : (ViewModelResult<PostAccountRs>) -> Unit {
    override operator fun invoke(result: ViewModelResult<PostAccountRs>) {
        val loader = fragment.loader
        fragment.handleViewModelResult(
            result,
            onSuccess = { postAccountRs: PostAccountRs ->
                fragment.viewModel.mixpanelApi.track(fragment.getString(R.string.bankAccount))
                fragment.viewModel.updateCurrentProcess("transfer-in-process")
                fragment.findNavController().navigate(R.id.to_TransferInProcess)
            },
            onError = fragment::showErrorMessage,
            toggleLoading = loader::handleLoaderDialog
        )
    }
}
