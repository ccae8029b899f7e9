/*
 * Base for data-bound fragments that inflate their layout once and use its root as the fragment
 * view. Subclasses feed each ViewModelResult to handleViewModelResult, which drives a loading
 * callback and dispatches the data or the error, and can pass errors on to showErrorMessage, which
 * chooses between a dialog and a snackbar.
 */
package com.obvaza.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.CustomSnackbar
import com.obvaza.app.utils.showInfoDialog
import obvaza.domain.exceptions.ConnectionException

abstract class BaseFragment<VDB : ViewDataBinding> constructor(
    @LayoutRes private val layoutId: Int
) : Fragment() {

    /**
     * Inflated on first read with no parent, so onCreateView returns this same root on every call
     * for this fragment instance.
     */
    val binding: VDB by lazy {
        DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
    }
    /**
     * Resolved through requireActivity on first read, so it must first be read while the fragment
     * is attached, or requireActivity throws.
     */
    val loader: LoaderDialog by lazy {
        LoaderDialog(requireActivity())
    }
    private val activityContext by lazy {
        requireActivity()
    }

    fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view lifecycle rather than the fragment's, so bound observable data stops
        // updating the layout once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    fun <T> handleViewModelResult(
        result: ViewModelResult<T>,
        onSuccess: (T) -> Unit = {},
        onError: (message: String, exception: Exception?) -> Unit = { _, _ -> },
        toggleLoading: (isLoading: Boolean) -> Unit = {}
    ) {
        // Runs before dispatch and is true only for Loading or Cache. A Cache result therefore
        // shows the loader and calls neither onSuccess nor onError.
        toggleLoading.invoke(result is ViewModelResult.Loading || result is ViewModelResult.Cache)
        when (result) {
            is ViewModelResult.Success<T> -> {
                @Suppress("UNCHECKED_CAST")
                onSuccess(result.data as T)
            }
            is ViewModelResult.Error -> {
                onError(result.message, result.ex)
            }
            else -> {
                // Other state
            }
        }
    }

    /**
     * The same handling, called on the result itself.
     */
    @JvmName("handleResult")
    fun <T> ViewModelResult<T>.handleViewModelResult(
        onSuccess: (T) -> Unit = {},
        onError: (message: String, exception: Exception?) -> Unit = { _, _ -> },
        toggleLoading: (isLoading: Boolean) -> Unit = {}
    ) = handleViewModelResult(this, onSuccess, onError, toggleLoading)
    fun showErrorMessage(message: String, e: Exception? = null) {
        // A ConnectionException gets the fixed wifi dialog with an empty button action, and the
        // message text is not shown.
        if (e is ConnectionException) {

            // navigate to default error alert
            activityContext.showInfoDialog(
                title = getString(R.string.error_wifi),
                textBtn = getString(R.string.btn_error_wifi)
            ) {

            }
        } else {
            // If the duration-based snackbar cannot be built, the catch falls back to the
            // coordinator variant with the same message.
            try {
                CustomSnackbar.makeWithDuration(
                    requireView(),
                    message,
                    Snackbar.LENGTH_LONG,
                    48
                ).show()
            } catch (e: Exception) {
                CustomSnackbar.makeCoordinator(
                    requireView(),
                    message,
                    48
                ).show()
            }
        }
    }

}
