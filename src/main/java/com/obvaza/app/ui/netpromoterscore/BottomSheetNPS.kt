/*
 * Shows a bottom sheet with a title chosen from the rating, save and cancel buttons, and a loader
 * tied to the survey request. The view model's survey result drives everything: Loading or Cache
 * shows the loader, a successful HTTP response notifies the listener and closes the sheet, and any
 * failure shows a toast through error, which also notifies and closes. The listener must be set
 * before a result arrives.
 */
package com.obvaza.app.ui.netpromoterscore

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.obvaza.app.LoaderDialog
import com.obvaza.app.R
import com.obvaza.app.databinding.BottomSheetNPSFragmentBinding
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import obvaza.domain.api.response.ApiError

@AndroidEntryPoint
class BottomSheetNPS : Hilt_BottomSheetNPS() {
    /**
     * Holds the Lazy delegate rather than the view model, so every use goes through value.
     */
    val viewModel = viewModels<NPSViewModel>()
    lateinit var binding: BottomSheetNPSFragmentBinding
    /**
     * Built on first access in onCreateDialog, since requireContext needs the fragment attached.
     */
    val bottomSheetDialog : BottomSheetDialog by lazy {  BottomSheetDialog(requireContext(), R.style.BottomSheetDialog) }
    private val loader: LoaderDialog by lazy {  LoaderDialog(requireActivity()) }
    /**
     * Reading this before setOnActionCompleteListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnActionCompleteListener
    /**
     * Read once in onViewCreated, so it must be set before the view is created. Values 3, 4 and 5
     * pick great_to_know; anything else, including the default 0, picks the_rating_sent.
     */
    var response: Int = 0

    companion object {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before the dialog is shown, so the sheet opens fully expanded.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Every state change, collapsed or not, sets STATE_EXPANDED again.
        bottomSheetDialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(p0: View, slideOffset: Float) {}

            override fun onStateChanged(p0: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment attaches the returned root itself.
        val view = layoutInflater.inflate(R.layout.bottom_sheet_n_p_s_fragment, container, false)

        binding = BottomSheetNPSFragmentBinding.bind(view)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            if(response == 3 || response == 4 || response == 5){
                title.text = getString(R.string.great_to_know)
            }else{
                title.text = getString(R.string.the_rating_sent)
            }

            // Both buttons share one listener type, told apart by the number: 0 for save, 1 for
            // cancel.
            saveNps.setOnClickListener(NPSButtonClickListener(this@BottomSheetNPS, 0))
            cancelNPS.setOnClickListener(NPSButtonClickListener(this@BottomSheetNPS, 1))
        }

        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed.
        viewModel.value.surveyResult.observe(viewLifecycleOwner, EventObserver { result ->
            val isLoading = result is ViewModelResult.Loading || result is ViewModelResult.Cache
            loader.handleLoaderDialog(isLoading)

            when (result) {
                is ViewModelResult.Success -> {
                    // A null data falls to the else branch, as does any non-2xx response.
                    if (result.data?.isSuccessful == true) {
                        listener.onActionComplete()
                        bottomSheetDialog.dismiss()
                    } else {
                        // If this is null, Gson returns null and the message read throws, so the
                        // catch gives the fallback text.
                        val rawError = result.data?.errorBody()?.string()

                        // Falls back to a generic message when the error body cannot be parsed
                        val message = try {
                            val apiError = Gson().fromJson(rawError, ApiError::class.java)
                            apiError.message
                        } catch (e: Exception) {
                            "Error al enviar la encuesta"
                        }

                        error(message, null)
                    }
                }

                is ViewModelResult.Error -> {
                    error(result.message, result.ex)
                }

                else -> {}
            }

        })

    }

    /**
     * Failure still calls onActionComplete and dismisses, so the caller hears of both outcomes.
     */
    private fun error(message: String, exception: Exception?) {
        Log.e("Mobile", "goToVerifyCode: ${exception?.message}")
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        listener.onActionComplete()
        bottomSheetDialog.dismiss()
    }

    interface OnActionCompleteListener {
        fun onActionComplete()
    }

    fun setOnActionCompleteListener(listener: OnActionCompleteListener) {
        this.listener = listener
    }
}
