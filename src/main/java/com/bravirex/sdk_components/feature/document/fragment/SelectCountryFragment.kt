/*
 * Shows the screen where the user picks the issuing country of a document, and for some countries
 * a state or province, before continuing or skipping the document. createDestination packs the
 * arguments that the lazy properties read back. DocSkipVm's state drives the whole form: it
 * renders the form, shows progress, moves to the next step or reports an error. Two
 * activity-scoped pickers supply the chosen country and region. Both choices are kept in fragment
 * fields and survive recreation through saved instance state. Every change goes through
 * updateContinueButton, which decides whether Continue is enabled.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelectCountryBinding
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.userAction.Selected
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.loadResourceIntoView
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener
import com.bravirex.sdk_components.featue_common.ui.country_picker.CountryPickViewModel
import com.bravirex.sdk_components.featue_common.ui.country_picker.StateProvincePickViewModel
import com.bravirex.sdk_components.feature.document.doc_hint.DocSkipVm
import kotlinx.coroutines.flow.collect

internal class SelectCountryFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_select_country) {

    /**
     * Argument keys written by createDestination and read back by the lazy properties below; the
     * two selection keys are used only for saved instance state.
     */
    companion object {
        private const val ARG_DOCUMENT = "ARG_DOCUMENT"
        private const val ARG_DOCUMENT_GROUP = "ARG_DOCUMENT_GROUP"
        private const val ARG_SKIPPABLE = "ARG_SKIPPABLE"
        private const val ARG_CAN_OMIT = "ARG_CAN_OMIT"
        private const val ARG_SELECTED_COUNTRY = "selected_country"
        private const val ARG_SELECTED_REGION = "selected_region"

        /**
         * Packs the document, its group key and both flags into the navigation arguments that this
         * fragment reads once it is created from the destination.
         */
        fun createDestination(
            document: Document,
            groupKey: Int,
            skippable: Boolean,
            canOmit: Boolean
        ): MetamapDestination =
            MetamapDestination(
                actionId = R.id.toSelectCountry,
                args = Bundle().apply {
                    putParcelable(ARG_DOCUMENT, document)
                    putInt(ARG_DOCUMENT_GROUP, groupKey)
                    putBoolean(ARG_SKIPPABLE, skippable)
                    putBoolean(ARG_CAN_OMIT, canOmit)
                }
            )
    }

    /**
     * Read on first access; throws if the fragment was started without a document argument,
     * because getParcelable then returns null and !! fails.
     */
    private val documentLazy = lazy { requireArguments().getParcelable<Document>(ARG_DOCUMENT)!! }

    /**
     * Bundle.getInt yields 0 when the key is absent, so a missing group reads as 0.
     */
    val groupLazy = lazy { requireArguments().getInt(ARG_DOCUMENT_GROUP) }

    /**
     * Decides whether the skip link is shown; a missing argument reads as false.
     */
    private val skippableLazy = lazy { requireArguments().getBoolean(ARG_SKIPPABLE) }

    val canOmitLazy = lazy { requireArguments().getBoolean(ARG_CAN_OMIT) }

    override val screenName = "documentCountrySelect"

    /**
     * Current country choice; it is compared against each emitted country so repeated emissions
     * are ignored, and it is saved in onSaveInstanceState.
     */
    var selectedCountry: Country? = null

    /**
     * Null until a state or province is picked, and reset to null whenever the country changes.
     */
    private var selectedRegion: String? = null

    private val binding by viewBinding(bindingFactory = MetamapFragmentSelectCountryBinding::bind)

    /**
     * Activity-scoped, so the selection state outlives this fragment and is shared with other
     * fragments of the same activity.
     */
    private val countryPickVm by activityViewModels<CountryPickViewModel>(
        factoryProducer = CountryPickVmFactory
    )

    /**
     * Also activity-scoped, and created with the default factory because no factoryProducer is
     * given.
     */
    private val stateProvincePickVm by activityViewModels<StateProvincePickViewModel>()

    /**
     * Fragment-scoped, so the skip state is discarded together with this fragment.
     */
    private val docSkipVm by viewModels<DocSkipVm>(
        factoryProducer = DocSkipVmFactory
    )

    /**
     * Read on every access rather than cached; throws if the tools module is null.
     */
    val countriesRepo get() = DependencyProvider.toolsModule!!.countriesRepo

    val document: Document get() = documentLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved choice wins over the document's own country, so recreation keeps what the user
        // picked; the region has no such fallback and starts null.
        selectedCountry = (savedInstanceState?.getParcelable<Country>(ARG_SELECTED_COUNTRY)
            ?: document.country)
        selectedRegion = savedInstanceState?.getString(ARG_SELECTED_REGION)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ARG_SELECTED_COUNTRY, selectedCountry)
        outState.putString(ARG_SELECTED_REGION, selectedRegion)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted suspends collection while the view is below STARTED and cancels it
        // with the view lifecycle, so the binding is only touched while the view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            docSkipVm.state.collect { state ->
                when (state) {
                    is DocSkipVm.State.Initial -> {
                        setValues()
                    }
                    is DocSkipVm.State.InProgress -> {
                        showProgressBar()
                    }
                    is DocSkipVm.State.SkipSuccess -> {
                        navigation.goToNextStep()
                    }
                    is DocSkipVm.State.Error -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.metamap_label_something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                        // Resetting to Initial makes this collector run setValues again, which
                        // re-enables the controls that showProgressBar disabled.
                        docSkipVm.state.value = DocSkipVm.State.Initial
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            countryPickVm.uiState.collect { state ->
                when (state) {
                    is CountryPickViewModel.State.CountrySelected -> {
                        // Guards against a re-emission of the same country, for example when
                        // collection restarts. Without it, a re-emission would clear the region
                        // and send a duplicate analytics event.
                        if (selectedCountry != state.country) {
                            selectedCountry = state.country
                            // Regions are reloaded for the new country, and the old region no
                            // longer applies, so it is cleared before the views are updated.
                            stateProvincePickVm.loadItems(state.country)
                            selectedRegion = null
                            dispatchEvent(
                                UserActionEvent(
                                    Selected(state.country.code),
                                    currentScreen = screenName,
                                    uiElement = "documentSelector"
                                )
                            )
                            binding.tvCountryName.text = state.country.name
                            // updateStateView reads selectedCountry, so it must run after the
                            // field is assigned above.
                            updateStateView(state.country.code)
                            updateContinueButton(selectedCountry?.code, selectedRegion)
                        }
                    }
                    else -> Unit
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            stateProvincePickVm.state.collect { state ->
                when (state) {
                    is StateProvincePickViewModel.State.ItemSelected -> {
                        // Same guard as for the country: the same region emitted again changes
                        // nothing and sends no event.
                        if (selectedRegion != state.item) {
                            selectedRegion = state.item
                            dispatchEvent(
                                UserActionEvent(
                                    Selected(state.item),
                                    currentScreen = screenName,
                                    uiElement = "documentSelector"
                                )
                            )
                            binding.tvCountryRegion.text = selectedRegion
                            // For a country that requires a region, this re-check is what enables
                            // Continue.
                            updateContinueButton(selectedCountry?.code, selectedRegion)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    @Suppress("LongMethod")
    @SuppressLint("SetTextI18n")
    private fun setValues() {
        // Runs for every Initial state, so each call re-applies every visibility, enabled flag and
        // text, undoing showProgressBar.
        with(binding) {
            pbProgress.visibility = View.INVISIBLE
            btnActionPrimary.visibility = View.VISIBLE
            utvSkip.visibility = if (skippableLazy.value) {
                // Set inside the branch so the listener exists only when the link is visible; it
                // starts a skip using the group key and document id.
                utvSkip.setDebouncedClickListener {
                    docSkipVm.skip(groupLazy.value, document.id)
                }
                View.VISIBLE
            } else View.GONE
            tvCountryName.isEnabled = true
            tvCountryRegion.isEnabled = true
            tvTitle.text = getDocumentLabel(requireContext(), document)
            ivMain.loadResourceIntoView(getDocumentIcon(document))
            // Countries are narrowed to the flow's supported list, then sorted around the country
            // found in the initial inputs and limited by the allowed IP regions.
            val countries = countriesRepo.filterCountriesByCodes(verificationFlow.supportedCountries)
            val countryFromInputs = countriesRepo.findCountryFromInputs(
                verificationVm.initialInputs
            )
            // Any count other than one counts as multiple, including zero.
            val hasMultipleCountryOptions = countriesRepo.getSortedCountries(
                countryCode = countryFromInputs?.code,
                source = countries,
                allowedRegions = verificationFlow.ipValidation?.allowedRegions.orEmpty()
            ).size != 1
            if (selectedCountry != null) {
                if (hasMultipleCountryOptions) {
                    tvCountryName.text = selectedCountry?.name
                    tvCountryName.visibility = View.VISIBLE
                } else {
                    // Example: with a single option, the document label sits on the first line and
                    // the country name on the second, and the separate country label is hidden.
                    tvTitle.text = String.format(
                        "%s\n%s",
                        getDocumentLabel(requireContext(), document),
                        selectedCountry!!.name
                    )
                    tvCountryName.visibility = View.GONE
                }
                updateStateView(selectedCountry!!.code)
            } else {
                tvTitle.text = getDocumentLabel(requireContext(), document)
                tvCountryName.visibility = View.VISIBLE
                tvCountryName.text =
                    requireContext().getString(R.string.metamap_label_select_country_of_document)
            }
            tvCountryName.setOnClickListener(
                SelectCountryLabelListener(hasMultipleCountryOptions, this@SelectCountryFragment)
            )
            // Applies the restored or default selection to the button on each render.
            updateContinueButton(selectedCountry?.code, selectedRegion)
        }
    }

    private fun showProgressBar() {
        with(binding) {
            // INVISIBLE keeps the skip link's layout space when it was shown, so the form does not
            // shift while the progress bar is visible; GONE keeps it removed when the document is
            // not skippable.
            utvSkip.visibility = if (skippableLazy.value) View.INVISIBLE else View.GONE
            pbProgress.visibility = View.VISIBLE
            btnActionPrimary.visibility = View.INVISIBLE
            tvCountryName.isEnabled = false
            tvCountryRegion.isEnabled = false
            // Every input is disabled so the selection cannot change while a skip is in progress.
            btnActionPrimary.isEnabled = false
        }
    }

    /**
     * Enabled when a country is known and either the document needs no region there or one is
     * chosen. With isDocumentSupportedInCountry true and a null region it gives false, and the
     * same code with a region gives true. A null code always gives false.
     */
    private fun updateContinueButton(countryCode: String?, selectedRegion: String?) {
        val isEnabled = countryCode != null &&
            (!CountriesRepo.isDocumentSupportedInCountry(countryCode, document) || selectedRegion != null)
        binding.btnActionPrimary.isEnabled = isEnabled
        // The listener is replaced on every call, even when the button is disabled, so it always
        // carries the latest country, region and enabled flag.
        binding.btnActionPrimary.setOnClickListener(
            CountryNextClickListener(
                fragment = this@SelectCountryFragment,
                showHint = isEnabled,
                selectedCountry = countryCode,
                flowItemTitle = selectedRegion
            )
        )
    }

    /**
     * Precondition: selectedCountry is non-null, since the prompt text below reads it with !!;
     * both callers pass its code.
     */
    private fun updateStateView(countryCode: String) {
        // The region row is shown only when isDocumentSupportedInCountry is true for this code.
        if (CountriesRepo.isDocumentSupportedInCountry(countryCode, document)) {
            binding.tvCountryRegion.visibility = View.VISIBLE
        } else {
            binding.tvCountryRegion.visibility = View.GONE
        }
        if (selectedRegion == null) {
            // US and CA get their own prompts; any other country gets empty text, which is visible
            // only if the row is shown.
            binding.tvCountryRegion.text = when (selectedCountry!!.code) {
                "US" -> requireContext().getString(R.string.metamap_label_select_state_of_document)
                "CA" -> requireContext().getString(R.string.metamap_label_select_province)
                else -> ""
            }
        } else {
            // A region already picked, for example one restored from saved state, is shown as it
            // is.
            binding.tvCountryRegion.text = selectedRegion
        }
        binding.tvCountryRegion.setOnClickListener(
            FragmentClickListener(
                this,
                5
            )
        )
    }
}
