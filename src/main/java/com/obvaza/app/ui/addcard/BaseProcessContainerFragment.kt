package com.obvaza.app.ui.addcard

import androidx.databinding.ViewDataBinding
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.viewmodel.ViewModel

/**
 * Base of a screen that is one step of the credit process. The Hilt base supplies the layout and
 * the injection; the step's view model is given by the subclass.
 */
abstract class BaseProcessContainerFragment<VDB : ViewDataBinding> : Hilt_AddCardFragment<VDB>() {

    abstract val viewModel: ViewModel

    /**
     * Handles the result of the call that moves the process on: the loader shows while Loading,
     * Success hands over its data and Error its message.
     */
    fun <T> ViewModelResult<T>.handleStartProcessResult(
        onSuccess: (T?) -> Unit = {},
        onError: (message: String) -> Unit = {},
        onLoading: (isLoading: Boolean) -> Unit = {}
    ) {
        onLoading(this is ViewModelResult.Loading)
        when (this) {
            is ViewModelResult.Success -> onSuccess(data)
            is ViewModelResult.Error -> onError(message)
            else -> {}
        }
    }

    /** Moves on to the next step of the process. */
    fun addNavigation(directions: NavDirections) {
        findNavController().navigate(directions)
    }
}
