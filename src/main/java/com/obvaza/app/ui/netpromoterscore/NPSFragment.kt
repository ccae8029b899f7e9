/*
 * Runs a 0-to-10 score survey: a list of eleven score rows stores the picked score in
 * selectedResponse, the button hands off to a shared click listener, and the view model's
 * surveyResult event drives loading, errors and the success path. On success the fragment shows a
 * snackbar, navigates home and then runs AppRater with the view model's rating.
 */
package com.obvaza.app.ui.netpromoterscore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentNPSBinding
import com.obvaza.app.navigateSafely
import com.obvaza.app.utils.AppRater
import com.obvaza.app.utils.CustomSnackbar
import com.obvaza.app.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NPSFragment : Hilt_NPSFragment<FragmentNPSBinding>() {

    val viewModelDelegate: NPSViewModel by viewModels()
    private val models = ArrayList<NpsModel>()

    // -1 until the user picks a score
    var selectedResponse = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // handleViewModelResult splits each state into success, error and loading callbacks, and
        // loading changes go to the loader's dialog handler.
        viewModelDelegate.surveyResult.observe(viewLifecycleOwner, EventObserver { state ->
            val loader = loader
            handleViewModelResult(state, onSuccess = { result ->
                if (result.isSuccessful) {
                    CustomSnackbar.makeFromResource(
                        requireView(),
                        R.string.label_submitted_succeessfully,
                        true
                    ).show()
                    findNavController().navigateSafely(
                        ActionOnlyNavDirections(R.id.action_NPSFragment_to_homeFragment)
                    )
                    AppRater(requireContext(), viewModelDelegate.rating).showRateDialogIfNeeded()
                }
            }, onError = this::showErrorMessage, toggleLoading = loader::handleLoaderDialog)
        })

        // scores 0 to 10
        models.clear()
        // models lives on the fragment rather than the view, so it is cleared first; otherwise
        // each recreated view would append another eleven rows.
        for (i in 0..10) {
            models.add(NpsModel(i))
        }

        // The callback only records the tapped score; nothing is sent from here.
        binding.recyclerView.adapter = NPSAdapter(models) { response ->
            selectedResponse = response.response
        }

        // The shared listener's survey branch sends the stored score, or asks for one while none
        // is picked.
        binding.button.setOnClickListener(FragmentClickListener(this, 25))
    }

    /**
     * isSelected defaults to false, so every freshly built row starts unselected.
     */
    data class NpsModel(
        val response: Int,
        var isSelected: Boolean = false
    )
}
