/*
 * Shows the configuration explanation and routes its two clicks through
 * MobileConfigurationClickListener, each given this fragment and an index; the terms link comes
 * back from the view model as a result that opens a URI.
 */
package com.obvaza.app.ui.mobileconfiguration

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.obvaza.app.databinding.FragmentMobileConfigurationBinding
import com.obvaza.app.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Explains the device configuration (Nuovo) a credit needs. The button goes on to the download
 * screen; the title opens the terms and conditions.
 */
@AndroidEntryPoint
class MobileConfigurationFragment : Hilt_MobileConfigurationFragment<FragmentMobileConfigurationBinding>() {

    private val viewModel: MobileConfigurationViewModel by viewModels()

    /**
     * Makes the private view model reachable from outside the fragment.
     */
    fun viewModel(): MobileConfigurationViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A success opens the returned URI with any app that handles VIEW. A failure shows its
        // message, and the loading state toggles the loader dialog.
        viewModel.termsAndConditionsEvent.observe(
            viewLifecycleOwner,
            EventObserver { result ->
                handleViewModelResult(
                    result,
                    onSuccess = { uri -> startActivity(Intent(Intent.ACTION_VIEW, uri)) },
                    onError = ::showErrorMessage,
                    toggleLoading = loader::handleLoaderDialog
                )
            }
        )

        // Index 0 is the button and 1 is the title.
        binding.button.setOnClickListener(MobileConfigurationClickListener(this, 0))
        binding.titleText.setOnClickListener(MobileConfigurationClickListener(this, 1))
    }
}
