/*
 * Shows a screen for a detected VPN connection that offers close, skip or retry actions. The
 * ARG_CRITICAL argument chooses between the close and skip buttons. VpnDetectedVM's state stream
 * drives the rest: Loading disables the buttons and shows a progress bar, while Loaded either
 * restores the buttons or leaves the screen. Button clicks go to VpnDetectedClickListener with a
 * per-button index, and the system back press leads to the exit screen.
 */
package com.bravirex.sdk_components.feature.iprestrictions.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVpnDetectedBinding
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.feature.iprestrictions.VpnDetectedVM
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class VpnDetectedFragment : BaseVerificationFragment(R.layout.metamap_fragment_vpn_detected) {

    companion object {
        const val ARG_CRITICAL = "ARG_CRITICAL"
    }

    private val screenNameLazy by lazy {
        "vpnDetectedError"
    }
    override val screenName get() = screenNameLazy

    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentVpnDetectedBinding.bind(fragment.requireView())
    }

    /**
     * Read on first use, so arguments must be set before the view is built; getBoolean yields
     * false when the key is absent.
     */
    private val isCritical by lazy { requireArguments().getBoolean(ARG_CRITICAL) }

    //LIVE CYCLE

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        // The toolbar back arrow is hidden because back navigation is handled by the dispatcher
        // callback registered in onViewCreated.
        toolbar.setBackImageVisible(false)
    }

    /**
     * Each dependency comes from a DependencyProvider module, and the !! throws if that module was
     * not initialised before the ViewModel is first accessed.
     */
    val vpnDetectedVM by viewModels<VpnDetectedVM> {
        viewModelFactory {
            addInitializer(VpnDetectedVM::class) {
                VpnDetectedVM(
                    netManager = DependencyProvider.appModule!!.getNetManager(),
                    connectionApi = DependencyProvider.apiModule!!.getConnectionApi(),
                    prefetchDataHolder = DependencyProvider.toolsModule!!.prefetchDataHolder,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnActionClose.apply {
            // Close and skip are mutually exclusive: critical shows only close, non-critical shows
            // only skip.
            isVisible = isCritical
            setOnClickListener(VpnDetectedClickListener(this@VpnDetectedFragment, 0))
        }
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigation.navigateTo(ExitFragment.create())
                }
            },
        )

        binding.btnActionSkip.apply {
            isVisible = !isCritical
            setOnClickListener(VpnDetectedClickListener(this@VpnDetectedFragment, 1))
        }

        binding.btnActionTryAgain.apply {
            setOnClickListener(VpnDetectedClickListener(this@VpnDetectedFragment, 2))
        }

        // Collection runs only while the view lifecycle is at least STARTED and is suspended
        // otherwise.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            vpnDetectedVM.state.collect { state ->
                when (state) {
                    is VpnDetectedVM.State.Loaded -> {
                        val type = state.error?.type
                        when (type) {
                            MediaVerificationError.CONNECTION_DATA_VPN_DETECTED -> {
                                // A VPN error is expected to carry RestrictionErrorDetails, since
                                // triesCount is read from it below.
                                val details = state.error?.details as ErrorDetails.RestrictionErrorDetails
                                binding.btnActionClose.apply {
                                    isEnabled = true
                                    isVisible = isCritical
                                }
                                binding.btnActionSkip.apply {
                                    isEnabled = true
                                    isVisible = !isCritical
                                }
                                binding.btnActionTryAgain.apply {
                                    // Retry is offered only while tries remain: a triesCount of 0
                                    // hides it and a triesCount of 1 shows it.
                                    isVisible = details.triesCount > 0
                                }
                                binding.pbLoading.isGone = true
                            }
                            else -> {
                                // A null error or any other error type leaves this screen.
                                navigation.navigateUp()
                            }
                        }
                    }
                    is VpnDetectedVM.State.Loading -> {
                        // Buttons are disabled rather than hidden, so the close and skip layout
                        // stays stable while loading.
                        binding.btnActionSkip.isEnabled = false
                        binding.btnActionClose.isEnabled = false

                        binding.btnActionTryAgain.isGone = true
                        binding.pbLoading.isVisible = true
                    }
                }
            }
        }
    }
}
