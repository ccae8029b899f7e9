/*
 * Fetches three loan documents as PDFs and opens them. The three buttons and the image view each
 * get a LegalClickListener with their own index, while the fragment watches three results on
 * LoanContractViewModel, one per document. A successful response body is written under a localized
 * name plus ".pdf" and opened off the main thread, then closed. A failed response has its error
 * body parsed as ApiError to get a message. Save failures are logged and shown on the UI thread
 * only if the fragment is still attached.
 */
package com.obvaza.app.ui.legal

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentLegalBinding
import com.obvaza.app.savePdfAndOpen
import com.obvaza.app.ui.loancontract.LoanContractViewModel
import com.obvaza.app.utils.executeAsyncTask
import dagger.hilt.android.AndroidEntryPoint
import obvaza.domain.api.response.ApiError
import okhttp3.ResponseBody

@AndroidEntryPoint
class LegalFragment : Hilt_LegalFragment<FragmentLegalBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so the three result streams live only as long as it
     * does.
     */
    val viewModel: LoanContractViewModel by viewModels()

    /**
     * Built on first read, which happens inside doInBackground; lazy's default mode computes it
     * once even when that read is off the main thread.
     */
    private val contactPdf: String by lazy {
        "${getString(R.string.loan_contract)}.pdf"
    }
    private val coverPdf: String by lazy {
        "${getString(R.string.cover_payment_schedule)}.pdf"
    }
    private val promissoryPdf: String by lazy {
        "${getString(R.string.promissory_note)}.pdf"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setOnClickListener(LegalClickListener(this@LegalFragment, 0))
        // Tied to viewLifecycleOwner, so the callback is removed with the view; it is created
        // enabled, so it takes every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = navigateUp()
        })
        // Indices 1 to 3 tell the shared listener type which button was pressed; 0 is used for the
        // image view.
        binding.firstButton.setOnClickListener(LegalClickListener(this, 1))
        binding.secondButton.setOnClickListener(LegalClickListener(this, 2))
        binding.thirdButton.setOnClickListener(LegalClickListener(this, 3))
        // handleViewModelResult sends the result to onSuccess or onError and drives the loader
        // dialog through toggleLoading.
        viewModel.obvazaContractResult.observe(viewLifecycleOwner, Observer {
            handleViewModelResult(
                result = it, onSuccess = { res ->
                    if (res.isSuccessful) {
                        // A successful response with a null body does nothing, and no message is
                        // shown.
                        res.body()?.apply {
                            // Writing and opening the PDF runs in doInBackground. close() is in
                            // finally, so res.body() is released whether the save succeeds or throws.
                            lifecycleScope.executeAsyncTask(onPreExecute = { }, doInBackground = {
                                try {
                                    // Inside apply, byteStream() and close() act on the response
                                    // body. requireContext() throws if the fragment has detached,
                                    // and the catch below handles that.
                                    savePdfAndOpen(requireContext(), byteStream(), contactPdf)
                                } catch (e: Exception) {
                                    Log.e(TAG, "Saving or opening the contract PDF failed", e)
                                    // The catch runs off the main thread, so the message is posted
                                    // to the UI thread. activity?. skips it when detached, and
                                    // isAdded is checked again because the fragment may be removed
                                    // before the post runs.
                                    activity?.runOnUiThread { if (isAdded) showErrorMessage(e.localizedMessage ?: e.toString(), e) }
                                } finally {
                                    close()
                                }
                            }, onPostExecute = { })
                        }
                    } else {
                        // When the check fails, res.errorBody() is treated as an error body and handed to
                        // errorMessage.
                        errorMessage(res.errorBody())
                    }
                },
                onError = ::showErrorMessage,
                toggleLoading =loader::handleLoaderDialog
            )
        })
        // Same flow as the contract, saved under the payment schedule name.
        viewModel.coverPaymentScheduleResult.observe(viewLifecycleOwner, Observer {
            handleViewModelResult(
                result = it, onSuccess = { res ->
                    if (res.isSuccessful) {
                        res.body()?.apply {
                            lifecycleScope.executeAsyncTask(onPreExecute = { }, doInBackground = {
                                try {
                                    savePdfAndOpen(requireContext(), byteStream(), coverPdf)
                                } catch (e: Exception) {
                                    Log.e(TAG, "Saving or opening the payment schedule PDF failed", e)
                                    activity?.runOnUiThread { if (isAdded) showErrorMessage(e.localizedMessage ?: e.toString(), e) }
                                } finally {
                                    close()
                                }
                            }, onPostExecute = { })
                        }
                    } else {
                        errorMessage(res.errorBody())
                    }
                },
                onError = ::showErrorMessage,
                toggleLoading =loader::handleLoaderDialog
            )
        })
        // Same flow again, saved under the promissory note name.
        viewModel.promissoryNoteResult.observe(viewLifecycleOwner, Observer {
            handleViewModelResult(
                result = it, onSuccess = { res ->
                    if (res.isSuccessful) {
                        res.body()?.apply {
                            lifecycleScope.executeAsyncTask(onPreExecute = { }, doInBackground = {
                                try {
                                    savePdfAndOpen(requireContext(), byteStream(), promissoryPdf)
                                } catch (e: Exception) {
                                    Log.e(TAG, "Saving or opening the promissory note PDF failed", e)
                                    activity?.runOnUiThread { if (isAdded) showErrorMessage(e.localizedMessage ?: e.toString(), e) }
                                } finally {
                                    close()
                                }
                            }, onPostExecute = { })
                        }
                    } else {
                        errorMessage(res.errorBody())
                    }
                },
                onError = ::showErrorMessage,
                toggleLoading =loader::handleLoaderDialog,
            )
        })
    }

    // Parses the API error body and shows its message; falls back to the parse failure's message.
    private fun errorMessage(errorBody: ResponseBody?) {
        // string() reads the error body, which can be read only once. A null or empty body makes
        // fromJson return null, error.message then throws, and the catch takes over.
        try {
            val gson = Gson()
            val error = gson.fromJson(
                errorBody?.string(), ApiError::class.java
            )
            showErrorMessage(error.message,null)
        } catch (e: Exception) {
            // If the exception has no message, nothing is shown to the user.
            e.localizedMessage?.let { it1 ->
                showErrorMessage(it1, e)
            }
        }
    }

    private companion object {
        const val DEFAULT_POSITION = 0
        /**
         * Log tag for the save failures.
         */
        const val TAG = "LegalFragment"
    }
}
