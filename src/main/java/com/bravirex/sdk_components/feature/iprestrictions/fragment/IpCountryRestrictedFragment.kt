/*
 * Shows the IP and country restriction error screen and decides how the user leaves it, based on
 * the ARG_CRITICAL argument. The action button hands clicks to FragmentClickListener. A back press
 * cancels the whole verification when the error is critical and opens the exit screen otherwise. A
 * collector on the verification inputs closes this screen once the connection-data input no longer
 * reports the restricted error.
 */
package com.bravirex.sdk_components.feature.iprestrictions.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentIpCountryRestrictedBinding
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

/**
 * Screen for showing error message after receiving restriction error
 *
 * [ARG_CRITICAL] - whether this screen launched with the critical error or not.
 */
internal class IpCountryRestrictedFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_ip_country_restricted) {

    override val screenName: String by lazy { "ipRestrictionError" }

    /**
     * requireArguments throws if the fragment was created without arguments. A missing key reads
     * as false, which means the screen is non-critical.
     */
    val isCritical: Boolean by lazy { requireArguments().getBoolean(ARG_CRITICAL) }

    /**
     * The binding is only valid while the fragment's view exists, since it binds to requireView.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentIpCountryRestrictedBinding.bind(fragment.requireView())
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        // The back arrow is hidden, so the only ways out are the action button and the system back
        // press handled below.
        toolbar.setBackImageVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.errorComponent.run {
            errorImage.setImageResource(R.drawable.metamap_ic_country_restricted)
            errorTitle.setText(R.string.metamap_label_ip_title)
            errorMessage.setText(R.string.metamap_label_ip_description)

            // The label comes from the close string when the error is critical and from the skip
            // string otherwise.
            val buttonText =
                if (isCritical)
                    getString(R.string.metamap_label_close)
                else
                    getString(R.string.metamap_label_skip)

            actionButton.run {
                text = buttonText
                // The click is handled by FragmentClickListener with mode 9. This fragment only
                // supplies itself and that mode.
                setOnClickListener(
                    FragmentClickListener(
                        this@IpCountryRestrictedFragment,
                        9
                    )
                )
            }
        }

        requireActivity().apply {
            // The callback is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed. It is enabled from the start, so it intercepts every back press while the
            // view is alive.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isCritical)
                        navigation.cancelVerification()
                    else
                        navigation.navigateTo(ExitFragment.create())
                }
            })
        }

        // launchWhenStarted pauses collection below STARTED, so navigateUp never runs while the
        // screen is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            verificationVm.mutableInputsFlow.collect { inputs ->
                val errorResult =
                    inputs.firstOrNull { it.inputId == VerificationType.CONNECTION_DATA.id }
                // If no connection-data input exists, errorResult is null. A null code never
                // equals the restricted code, so the screen navigates up in that case too.
                if (errorResult?.error?.code != "connectionData.restricted") {
                    navigation.navigateUp()
                }
            }
        }
    }

    companion object {
        /**
         * This key is read by isCritical and must be set by whoever creates this fragment.
         */
        const val ARG_CRITICAL = "ARG_CRITICAL"
    }
}
