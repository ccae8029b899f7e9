/*
 * Shows a full-screen verification error built from an ErrorScreenInputData read from the fragment
 * arguments, falling back to a generic "something went wrong" screen when no data was passed.
 * createDestination stores the data under InputBundleArgumentKey, and the lazy properties read it
 * on first use, so they must not be touched before the arguments are attached. The title, message
 * and button text come from that data, with a response code or error id added when present. The
 * action button always cancels the verification; when the error's action is CLOSE, the toolbar
 * back button and system back cancel it too.
 */
package com.bravirex.sdk_components.featue_common.ui.error

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentBaseErrorBinding
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.VerificationErrorAction
import com.bravirex.sdk_components.common.models.clean.VerificationErrorType
import com.bravirex.sdk_components.core.utils.loadResourceIntoView
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class BaseErrorFragment : BaseVerificationFragment(R.layout.metamap_fragment_base_error) {

    /**
     * A Common error type supplies its own name; any other type falls back to the screen name in
     * the analytics data.
     */
    override val screenName: String by lazy {
        val errorType = inputData.verificationError.verificationErrorType
        when (errorType) {
            is VerificationErrorType.Common -> errorType.errorName
            else -> inputData.analytics.errorScreenName
        }
    }
    val inputData: ErrorScreenInputData
        get() = errorData

    /**
     * requireArguments throws if the fragment has no argument bundle at all; a bundle without the
     * key gets a default built through createErrorInputData, so its analytics names are
     * "primaryButton" and "uploadError" and its error is MediaVerificationError.OTHER.
     */
    private val errorData: ErrorScreenInputData by lazy {
        requireArguments().getParcelable(InputBundleArgumentKey) ?: createErrorInputData(
            drawableResource = R.drawable.metamap_ic_error_other,
            error = requireContext().getString(R.string.metamap_label_something_went_wrong),
            errorDescription = requireContext().getString(R.string.metamap_label_check_your_internet),
            primaryCTALabel = requireContext().getString(R.string.metamap_label_retry)
        )
    }
    /**
     * Looks the error up by mediaVerificationId rather than using verificationError, and is
     * computed only once per fragment instance.
     */
    val isCloseable: Boolean by lazy {
        MediaVerificationError.fromId(inputData.mediaVerificationId).verificationErrorAction == VerificationErrorAction.CLOSE
    }
    val primaryButtonAnalyticsName: String by lazy { inputData.analytics.primaryButtonName }

    companion object {
        fun createDestination(fragmentArgument: ErrorScreenInputData): MetamapDestination {
            return MetamapDestination(
                actionId = R.id.toBaseError,
                args = bundleOf(
                    InputBundleArgumentKey to fragmentArgument
                ),
            )
        }
    }


    /**
     * Binds to requireView, so it is usable only while the fragment's view exists.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentBaseErrorBinding.bind(fragment.requireView())
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        // For non-closeable errors the toolbar keeps whatever back handling the base class set up.
        if (isCloseable) {
            toolbar.setBackClickListener {
                navigation.cancelVerification()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorType = inputData.verificationError
        binding.errorLayout.apply {
            errorImage.loadResourceIntoView(
                inputData.drawableResource
            )
            // With responseCode 404 and heading "Upload failed", the title becomes "(404) Upload
            // failed".
            errorTitle.text = buildString {
                if (errorType.responseCode != null) { // Check for optional Response Code
                    append("(${errorType.responseCode}) ")
                    append(inputData.heading)
                    return@buildString
                }
                append(inputData.heading)
            }
            errorMessage.text = buildString {
                // The id is appended only when there is no response code, the error is OTHER and
                // its id is non-empty; for example, sub-heading "Try again" with id "x1" gives
                // "Try again (x1)".
                if (errorType.responseCode == null && errorType == MediaVerificationError.OTHER && errorType.id.isNotEmpty()) { // Check for optional Error ID
                    append(inputData.subHeading)
                    append(" (${errorType.id})")
                    return@buildString
                }
                append(inputData.subHeading)
            }

            actionButton.apply {
                text = inputData.primaryButtonName
                // Cancels the verification whatever the button label says and whether or not the
                // error is closeable.
                setOnClickListener {
                    navigation.cancelVerification()
                }
            }
        }

        if (isCloseable) {
            // The callback is bound to viewLifecycleOwner, so it is removed with the view, and it
            // is created enabled, so it takes over system back while the screen is shown.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigation.cancelVerification()
                    }
                },
            )
        }
    }
}
