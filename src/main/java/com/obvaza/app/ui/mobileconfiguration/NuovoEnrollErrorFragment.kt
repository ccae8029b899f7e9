/*
 * Shows the screen reached when enrollment fails and closes out the credit flow before the user
 * can leave. On creation it opens the loader, marks the current process, logs an analytics event,
 * then chains two view-model calls: a successful process update triggers deletion of the "credit"
 * process, and a successful deletion enables the button, which finishes the host activity. Each
 * failure shows an error message whose retry repeats only the failed step.
 */
package com.obvaza.app.ui.mobileconfiguration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentNuovoEnrollErrorBinding
import com.obvaza.app.utils.showErrorMessage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NuovoEnrollErrorFragment : Hilt_NuovoEnrollErrorFragment<FragmentNuovoEnrollErrorBinding>() {
    val viewModel: MobileConfigurationViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader.handleLoaderDialog(true)
        viewModel.updateCurrentProcess("nuovopay-information-done")
        viewModel.mixPanel.track(getString(R.string.nuovoError))
        // Once the process is updated, the current credit process is deleted
        viewModel.currentProcessUpdated.observe(viewLifecycleOwner) {
            // Deletion starts only after the update succeeds, so the two calls always run in
            // order.
            handleViewModelResult(
                it,
                { viewModel.launchResult(viewModel.currentProcessDeleted) { viewModel.deleteCurrentProcess("credit") } },
                { error, exception ->
                    showErrorMessage(requireView(), error, exception) { viewModel.updateCurrentProcess("nuovopay-information-done") }
                }
            )
        }
        viewModel.currentProcessDeleted.observe(viewLifecycleOwner) {
            // Only this handler receives the loader callback, so the loader opened above is left
            // to the deletion result.
            handleViewModelResult(
                it,
                {
                    binding.button.apply {
                        isEnabled = true
                    }
                },
                { error, exception ->
                    showErrorMessage(requireView(), error, exception) {
                        viewModel.launchResult(viewModel.currentProcessDeleted) { viewModel.deleteCurrentProcess("credit") }
                    }
                },
                loader::handleLoaderDialog
            )
        }

        binding.button.setOnClickListener {
            this.activity?.finish()
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
