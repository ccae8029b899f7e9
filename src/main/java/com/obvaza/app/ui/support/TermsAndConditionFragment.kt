/*
 * Shows either the terms page or the privacy page in a web view, picked by the isTerms navigation
 * argument. The URI is set on the view model's pageUri live data, and its observer loads it. A
 * progress bar follows page loading, and back presses navigate up.
 */
package com.obvaza.app.ui.support

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.obvaza.app.databinding.FragmentTermsAndConditionsBinding
import com.obvaza.app.ui.smscode.SmsCodeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TermsAndConditionFragment :
    Hilt_TermsAndConditionFragment<FragmentTermsAndConditionsBinding>() {
    private val viewModel: SmsCodeViewModel by viewModels()
    private val navArgs: TermsAndConditionFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads each URI set on pageUri. Delivery waits until the view lifecycle is started, so
        // the value set below still arrives.
        viewModel.pageUri.observe(viewLifecycleOwner) {
            binding.webView.loadUrl(it.toString())
        }
        // The chrome client below captures this local copy.
        val binding = binding
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                super.onProgressChanged(view, progress)
                binding.progressBar.progress = progress
                // Shows the bar again when a new load begins after an earlier one hid it, e.g.
                // progress 30 after a previous 100. Reaching 100 then hides it at the next check.
                if (progress < progressMax && binding.progressBar.visibility == View.GONE) {
                    binding.progressBar.visibility = View.VISIBLE
                }
                if (progress == progressMax) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

        binding.webView.setOnKeyListener(com.bravirex.sdk_components.widget.SwitchKeyListener(1, binding))
        // Set from the same flag that picks the page below.
        binding.accepted = navArgs.isTerms
        this.binding.imageView.setOnClickListener(
            com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener(this, 28)
        )
        if (navArgs.isTerms) {
            viewModel.pageUri.value =
                Uri.parse("https://www.app.example/terminos_condiciones.html")
        } else {
            viewModel.pageUri.value =
                Uri.parse("https://www.app.example/aviso_privacidad.html")
        }

        // Tied to the view lifecycle, so it is removed with the view. It is enabled from the start
        // and sends back presses to navigateUp.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateUp()
                }
            })
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Progress value at which onProgressChanged treats a load as finished and hides the bar.
     */
    private val progressMax = 100

}
