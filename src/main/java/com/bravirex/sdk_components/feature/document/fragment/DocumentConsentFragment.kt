/*
 * Shows a consent screen for credit-check documents and moves the verification flow forward once
 * consent is given or isn't needed. In onCreate it checks the uploaded documents against the
 * prefetched verification patterns and skips straight to the next step when no Brazilian or
 * Colombian credit-check document is present or there are no consents. Otherwise onViewCreated
 * collects the view model's state: Initial builds the consent text and wires the checkbox to the
 * primary button, Progress shows the loader, Success advances, and Error swaps this screen for a
 * retry error screen.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDocumentConsentBinding
import com.bravirex.sdk_components.common.isBrazilianDrivingLicense
import com.bravirex.sdk_components.common.isBrazilianNationalId
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.createRetryErrorInputData
import com.bravirex.sdk_components.feature.document.viewmodel.DocumentConsentViewModel
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class DocumentConsentFragment : BaseVerificationFragment(R.layout.metamap_fragment_document_consent) {

    private val logTag = "DocumentConsentFragment"
    /**
     * The factory runs on first access of viewModel, which is in onCreate. Each DependencyProvider
     * module read here must already be set, or the `!!` throws.
     */
    val viewModel: DocumentConsentViewModel by viewModels {
        viewModelFactory {
            initializer {
                DocumentConsentViewModel(
                    docUploadRepository =
                    DependencyProvider.repoModule!!.docUploadRepository.value,
                    prefetchDataHolder =
                    DependencyProvider.toolsModule!!.prefetchDataHolder,
                    dispatcher = DependencyProvider.appModule!!.defaultDispatchers
                )
            }
        }
    }

    /**
     * Binds lazily to requireView(), so it must only be read between onViewCreated and view
     * destruction.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentDocumentConsentBinding.bind(fragment.requireView())
    }
    /**
     * getBoolean returns false when the key is missing, so the non-Brazilian text is shown then.
     * requireArguments() throws if the fragment was created without an arguments bundle.
     */
    private val isBrazilianCreditCheck: Boolean by lazy {
        requireArguments().getBoolean("ARG_BRAZILIAN_CREDIT_CHECK")
    }

    override val screenName: String
        get() = logTag

    /**
     * The close icon is shown and the back icon hidden, so this screen offers only the close
     * action in the toolbar.
     */
    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setCloseImageVisible(true)
        toolbar.setBackImageVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both `!!` reads need the prefetched data and verification flow to be loaded before this
        // fragment is created; a null in either throws here.
        val consents = viewModel.prefetchDataHolder.prefetchedData!!.consentData
        val verificationPatterns = viewModel.prefetchDataHolder.verificationFlow!!.verificationPatterns
        // A document counts only when its country's credit-check pattern is on. For example, a
        // NationalId with country code "CO" counts only if colombianCreditCheck is true, and a
        // Brazilian national id or driving licence counts only if brazilCreditCheck is true.
        val hasConsentDocument = viewModel.documentConsentRuntimeRepo.documents.any { document ->
            val isBrazilianDocument = verificationPatterns.brazilCreditCheck &&
                    (document.isBrazilianNationalId() || document.isBrazilianDrivingLicense())
            val isColombianDocument = verificationPatterns.colombianCreditCheck &&
                    document is NationalId && document.country?.code == "CO"
            isBrazilianDocument || isColombianDocument
        }
        // Skips the consent step unless a credit check document was uploaded and consents are available
        if ((hasConsentDocument && !consents.isNullOrEmpty()).not()) {
            navigation.goToNextStep()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs only while the view lifecycle is at least STARTED and is cancelled with
        // the view, so binding is never touched without a view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                when (state) {
                    is DocumentConsentViewModel.State.Initial -> {
                        // A transparent highlight stops the tapped link from being painted over.
                        // LinkMovementMethod is what routes taps to the ClickableSpans set below.
                        binding.tvConsentMessage.highlightColor = Color.TRANSPARENT
                        binding.tvConsentMessage.movementMethod =
                            LinkMovementMethod.getInstance()
                        when {
                            isBrazilianCreditCheck.not() -> {
                                val spannableString = SpannableStringBuilder()
                                val privacyNoticeLink =
                                    getString(R.string.metamap_credit_check_Privacy_Policy)
                                val policiesLink =
                                    getString(R.string.metamap_credit_check_Privacy_Notice)
                                val headerText =
                                    getString(R.string.metamap_columbia_credit_check_text)
                                // The two link strings sit on their own lines so the span ranges
                                // below cover just them. The label_2 line sits between them, with
                                // a blank line before it.
                                val text =
                                    "$headerText\n" +
                                            "$privacyNoticeLink\n" +
                                            "\n" +
                                            "${getString(R.string.metamap_credit_check_text_label_2)}\n" +
                                            policiesLink

                                spannableString.append(text)

                                // indexOf takes the first match. If the header were "Header" and
                                // the link "Policy", the link starts at 7 ("Header" plus the
                                // newline) and its span ends at 13. If the header text itself
                                // contained the link string, the span would land on the header
                                // instead.
                                val clickableArea1 = text.indexOf(privacyNoticeLink)
                                val clickable1End = clickableArea1.plus(privacyNoticeLink.length)
                                // lastIndexOf finds the copy appended at the very end of text, so
                                // this start is always text.length minus policiesLink.length.
                                val policiesLinkStartIndex =
                                    text.lastIndexOf(policiesLink)
                                val clickableArea2 =
                                    policiesLinkStartIndex + policiesLink.length
                                spannableString.setSpan(
                                    object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            // Opens the SDK-configured privacy policy URI in
                                            // whatever app handles ACTION_VIEW, and falls back to
                                            // the fixed address when sdkConfig or its URI is null.
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse(
                                                        DependencyProvider
                                                            .toolsModule!!
                                                            .prefetchDataHolder.sdkConfig
                                                            ?.privacyPolicyUri
                                                            ?: "https://company.example/privacypolicy"
                                                    )
                                                )
                                            )
                                        }
                                    },
                                    clickableArea1,
                                    clickable1End,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spannableString.setSpan(
                                    object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            // Uses the same URI and fallback as the first span, so
                                            // both links open the same page.
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse(
                                                        DependencyProvider
                                                            .toolsModule!!
                                                            .prefetchDataHolder.sdkConfig
                                                            ?.privacyPolicyUri
                                                            ?: "https://company.example/privacypolicy"
                                                    )
                                                )
                                            )
                                        }
                                    },
                                    policiesLinkStartIndex,
                                    clickableArea2,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // Copies the builder into an immutable spanned text; the clickable
                                // spans go with it.
                                binding.tvConsentMessage.text =
                                    SpannedString.valueOf(spannableString)
                            }

                            else -> {
                                // The format string takes the business name three times, so the
                                // same value is passed for each placeholder.
                                val businessName = verificationVm.prefetchedData.tokenData.businessName
                                binding.tvConsentMessage.text =
                                    getString(
                                        R.string.metamap_credit_check_text_label,
                                        businessName, businessName, businessName
                                    )
                            }
                        }

                        binding.apply {
                            // The button starts in the checkbox's current state, so it is enabled
                            // at once if the box is already ticked. The change listener below
                            // keeps the two in step afterwards.
                            val isChecked = binding.cbUserConsent.isChecked
                            btnActionPrimary.isEnabled = isChecked
                            btnActionPrimary.setOnClickListener {
                                // This re-check means consent is posted only while the box is
                                // ticked, even if the button was left enabled. The listener posts
                                // it with the signing time.
                                if (cbUserConsent.isChecked) {
                                    // 4 is the listener's document consent branch.
                                    FragmentClickListener(this@DocumentConsentFragment, 4).onClick(it)
                                }
                            }
                            // `b` is the new checked state, copied straight into the button's
                            // enabled flag.
                            cbUserConsent.setOnCheckedChangeListener { _, b ->
                                btnActionPrimary.isEnabled = b
                            }
                        }
                    }

                    is DocumentConsentViewModel.State.Error -> {
                        // The loader is cleared before leaving, and navigateUp pops this screen
                        // first. The error screen therefore replaces it rather than sitting on top
                        // of it.
                        showLoadingState(false)
                        navigation.navigateUp()
                        // The icon, title, subtitle and button label all come from resource ids on
                        // the error type, and the type is passed on so the error screen can offer
                        // a retry.
                        val errorBundle = createRetryErrorInputData(
                            drawableResource = state.error.type.iconId,
                            errorString = getString(state.error.type.title),
                            errorDescription = getString(state.error.type.subtitle),
                            primaryCTALabel = getString(state.error.type.primaryButtonLabel),
                            verificationError = state.error.type
                        )
                        navigation.navigateTo(BaseErrorFragment.createDestination(errorBundle))
                    }

                    is DocumentConsentViewModel.State.Progress -> {
                        // Only the loader changes here. The button and checkbox keep their current
                        // state while the request runs.
                        showLoadingState(true)
                    }

                    is DocumentConsentViewModel.State.Success -> {
                        showLoadingState(false)
                        // Success hides the loader and moves the flow on, the same way onCreate
                        // skips the screen when no consent is needed.
                        navigation.goToNextStep()
                    }
                }
            }
        }
    }

    /**
     * isVisible sets the progress bar to VISIBLE or GONE, so a hidden loader takes no layout
     * space.
     */
    fun showLoadingState(shouldShowLoading: Boolean) {
        binding.pbProgress.isVisible = shouldShowLoading
    }

    companion object
}
