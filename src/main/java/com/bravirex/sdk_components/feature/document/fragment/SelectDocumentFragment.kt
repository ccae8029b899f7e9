/*
 * Shows the document choice for a document verification step: the user picks a country, then one
 * of the step's acceptable documents, or skips the step when every acceptable document allows it.
 * The step is read from the fragment arguments. The country comes from the activity-scoped picker
 * view model, from saved state, or is picked automatically when only one supported country
 * remains. Two collectors drive the screen: skip states rebuild the form, show progress, report a
 * skipped upload and advance, or show an error, while picker states record a country and refill
 * the list. The chosen country and document stay in public fields for the primary button's
 * listener.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelectDocumentBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.document.DocumentUploadEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Skipped
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocMetadata
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.feature.document.adapter.DocumentWrapper
import com.bravirex.sdk_components.feature.document.adapter.DocumentsAdapter
import com.bravirex.sdk_components.feature.document.analyticsMapper.toPageAnalyticsData
import com.bravirex.sdk_components.feature.document.doc_hint.DocSkipVm
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener
import com.bravirex.sdk_components.featue_common.ui.country_picker.CountryPickViewModel
import com.bravirex.sdk_components.featue_common.ui.country_picker.StateProvincePickViewModel

internal class SelectDocumentFragment : BaseVerificationFragment(R.layout.metamap_fragment_select_document) {
    override val screenName: String
        get() = "documentSelect"

    private val binding: MetamapFragmentSelectDocumentBinding by viewBinding(MetamapFragmentSelectDocumentBinding::bind)
    /**
     * The arguments must hold the step under ARG_DOCUMENT_VERIFICATION_STEP, or the first read
     * throws; onCreate already reads it through updateSkipEnabled.
     */
    val step by lazy { requireArguments().getParcelable<DocumentVerificationStep>(ARG_DOCUMENT_VERIFICATION_STEP)!! }
    /**
     * Starts true and is only ever ANDed down by updateSkipEnabled, so running that method in both
     * onCreate and onViewCreated gives the same result.
     */
    private var skipEnabled = true

    /**
     * Scoped to this fragment, so its skip state is dropped with the fragment.
     */
    private val docSkipVm: DocSkipVm by viewModels {
        viewModelFactory {
            initializer {
                DocSkipVm(
                    DependencyProvider.repoModule!!.docHintRepository.value,
                    DependencyProvider.toolsModule!!.prefetchDataHolder
                )
            }
        }
    }

    /**
     * Scoped to the activity, so a country chosen on the separate picker screen reaches this
     * fragment through uiState.
     */
    private val countryPickVm by activityViewModels<CountryPickViewModel> {
        viewModelFactory {
            initializer {
                CountryPickViewModel(
                    prefetchDataHolder = DependencyProvider.toolsModule!!.prefetchDataHolder,
                    countriesRepo = DependencyProvider.toolsModule!!.countriesRepo
                )
            }
        }
    }

    /**
     * Activity-scoped and filled from selectCountry, so other screens sharing the activity see the
     * provinces of the chosen country.
     */
    private val stateProvincePickViewModel by activityViewModels<StateProvincePickViewModel>()

    /**
     * Each item click goes to onDocumentChosen.
     */
    private val documentsAdapter: DocumentsAdapter by lazy {
        DocumentsAdapter(
            appearanceManager = appearanceManager,
            itemClickListener = ::onDocumentChosen
        )
    }

    var selectedCountry: Country? = null
    var selectedDocument: Document? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateSkipEnabled()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SAVED_STATE_COUNTRY, selectedCountry)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // Only the country is saved, so after recreation the list is refilled for it but no
            // document is chosen again.
            savedInstanceState.getParcelable<Country>(SAVED_STATE_COUNTRY)?.let(::selectCountry)
        }

        updateSkipEnabled()

        // launchWhenStarted pauses this collection while the view is below STARTED, so the views
        // are only touched while the screen is shown.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            docSkipVm.state.collect { state ->
                when (state) {
                    is DocSkipVm.State.Initial -> setValues()
                    is DocSkipVm.State.InProgress -> showProgressBar()
                    is DocSkipVm.State.SkipSuccess -> {
                        // This is the same first document whose id setValues passes to
                        // docSkipVm.skip, so the analytics page matches the skip request.
                        val document = step.acceptableDocuments.first()
                        dispatchEvent(
                            DocumentUploadEvent(
                                uploadState = Skipped(),
                                group = step.group,
                                pageData = DocPage(document, 1).toPageAnalyticsData()
                            )
                        )
                        navigation.goToNextStep()
                    }
                    is DocSkipVm.State.Error -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.metamap_label_something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                        // Going back to Initial makes this collector run setValues again, which
                        // hides the progress bar and rebuilds the form.
                        docSkipVm.state.value = DocSkipVm.State.Initial
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            countryPickVm.uiState.collect { state ->
                if (state is CountryPickViewModel.State.CountrySelected) {
                    val country = state.country

                    // The event is sent before selectCountry, and it carries the country code as
                    // the new item.
                    dispatchEvent(
                        UserActionEvent(
                            uploadState = com.bravirex.sdk_components.analytics.events.userAction.Selected(
                                newItem = country.code
                            ),
                            currentScreen = screenName,
                            uiElement = "documentSelector"
                        )
                    )
                    selectCountry(country)
                }
            }
        }

        // The cast assumes the RecyclerView keeps a SimpleItemAnimator; turning off change
        // animations stops changed rows from cross-fading when they are rebound.
        binding.rvDocuments.adapter = documentsAdapter
        (binding.rvDocuments.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // 6 is the listener's document selection branch: it goes on with the chosen document and
        // country.
        binding.btnActionPrimary.setOnClickListener(FragmentClickListener(this, 6))
    }

    /**
     * Skip stays enabled only when every acceptable document is a skippable CustomDoc; for example
     * a CustomDoc with skippable false, or any NationalId, turns it off.
     */
    private fun updateSkipEnabled() {
        step.acceptableDocuments.forEach { doc ->
            skipEnabled = skipEnabled && (doc is CustomDoc && doc.skippable)
        }
    }

    /**
     * Hiding uses isInvisible, so the list keeps its layout space and its last items; showing
     * rebuilds the list from the step each time.
     */
    private fun updateDocumentList(needToShow: Boolean) {
        if (needToShow) {
            binding.rvDocuments.isVisible = true
            // A copy, so the step's own list is never changed by the replacement below.
            val documents: MutableList<Document> = ArrayList(step.acceptableDocuments)

            // A national id is replaced by one entry per subtype of the selected country
            val nationalId = step.acceptableDocuments.filterIsInstance<NationalId>().firstOrNull()
            if (nationalId != null) {
                val prefetchDataHolder = DependencyProvider.toolsModule!!.prefetchDataHolder
                val countries = prefetchDataHolder.countries.orEmpty()
                // Subtypes come from the prefetched country with the same code, not from
                // selectedCountry itself; if there is no match or no subtypes, the national id
                // stays as is.
                val country = countries.find { it.code == selectedCountry?.code }
                val subtypes = country?.subtypes
                if (!subtypes.isNullOrEmpty()) {
                    // Only the first NationalId is replaced. The subtype entries go to the end of
                    // the list, so with docs [NationalId, Passport] and subtypes A and B the list
                    // becomes [Passport, NationalId A, NationalId B]. Each entry keeps only the
                    // taxpayer number from the original metadata.
                    documents.apply {
                        remove(nationalId)
                        subtypes.forEach { subType ->
                            add(
                                NationalId(
                                    country = nationalId.country,
                                    region = nationalId.region,
                                    documentSubtypeTitle = subType.title,
                                    documentSubtypeId = subType.id,
                                    metadata = DocMetadata(taxpayerNumber = nationalId.metadata?.taxpayerNumber)
                                )
                            )
                        }
                    }
                }
            }

            // Each document is wrapped before it goes to the adapter.
            documentsAdapter.submitList(documents.map(::DocumentWrapper))
        } else {
            binding.rvDocuments.isInvisible = true
        }
    }

    /**
     * Every country, whether restored, picked or chosen automatically, passes through here, which
     * also shows the document list.
     */
    private fun selectCountry(country: Country) {
        selectedCountry = country
        stateProvincePickViewModel.loadItems(country)
        binding.tvSelectedCountry.text = country.name
        updateDocumentList(true)
    }

    /**
     * The first chosen document enables the primary button, and the button stays enabled after
     * later choices.
     */
    private fun onDocumentChosen(document: Document) {
        binding.btnActionPrimary.isEnabled = true
        selectedDocument = document
    }

    /**
     * Runs on each Initial state, so after an error it rebuilds the form while keeping any country
     * that was already chosen.
     */
    private fun setValues() {
        binding.tvTitle.text = requireContext().getString(R.string.metamap_label_select_document)
        binding.pbProgress.isInvisible = true
        val utvSkip = binding.utvSkip
        // The listener is only set when skip is allowed; otherwise the link is hidden below.
        if (skipEnabled) {
            utvSkip.setDebouncedClickListener {
                val document = step.acceptableDocuments.first()
                docSkipVm.skip(step.group, document.id)
            }
        }
        utvSkip.isVisible = skipEnabled

        val countriesRepo = DependencyProvider.toolsModule!!.countriesRepo
        val filteredCountries = countriesRepo.filterCountriesByCodes(verificationFlow.supportedCountries)
        // The country taken from the verification inputs is passed as the preferred code to the
        // sort, together with the allowed IP regions.
        val verificationInputCountry = countriesRepo.findCountryFromInputs(verificationVm.mutableInputsFlow.value)
        val countryId = verificationInputCountry?.code
        val ipCountries = verificationFlow.ipValidation?.allowedRegions ?: emptyList()
        val filteredSortedCountries = countriesRepo.getSortedCountries(countryId, filteredCountries, ipCountries)

        // With exactly one country left, it is chosen at once and shown as a fixed "Country: name"
        // label in place of the picker text.
        if (filteredSortedCountries.size == 1) {
            val country = filteredSortedCountries.first()

            selectCountry(country)

            binding.tvLabelCountry.isVisible = true
            binding.tvLabelCountry.text = requireContext().getString(R.string.metamap_label_country) + ": " + country.name
            binding.tvSelectedCountry.isGone = true
            binding.tvSelectedCountry.text = country.name
        } else {
            binding.tvSelectedCountry.isVisible = true
        }

        // After the single-country case selectedCountry is set, so that branch's text and list are
        // set again here; with several countries and none picked yet, a prompt shows and the list
        // is hidden.
        if (selectedCountry == null) {
            binding.tvSelectedCountry.text = requireContext().getString(R.string.metamap_label_select_country)
            updateDocumentList(false)
        } else {
            binding.tvSelectedCountry.text = selectedCountry?.name
            updateDocumentList(true)
        }

        // Re-enables what showProgressBar disabled.
        binding.tvSelectedCountry.isEnabled = true
        // The picker lists the same sorted supported countries; its pick comes back through countryPickVm.
        binding.tvSelectedCountry.setOnClickListener {
            navigation.openCountryPicker(requireContext().getString(R.string.metamap_label_select_country))
        }
    }

    /**
     * Shown while a skip request runs.
     */
    private fun showProgressBar() {
        // INVISIBLE keeps the skip link's space so the layout does not shift during the request;
        // GONE matches the hidden state setValues uses when skip is off.
        binding.utvSkip.visibility = if (skipEnabled) View.INVISIBLE else View.GONE
        binding.pbProgress.isVisible = true
        updateDocumentList(false)
        // Stops the country picker from opening while the skip request runs.
        binding.tvSelectedCountry.isEnabled = false
    }

    companion object {
        /**
         * Argument key read by the step property.
         */
        private const val ARG_DOCUMENT_VERIFICATION_STEP = "ARG_DOCUMENT_VERIFICATION_STEP"
        /**
         * Bundle key for the chosen country, written in onSaveInstanceState and read in
         * onViewCreated.
         */
        private const val SAVED_STATE_COUNTRY = "SAVED_STATE_COUNTRY"
    }
}
