/*
 * Shows a searchable country list in the verification flow and returns the chosen country through
 * a view model scoped to the host activity. Typing in the search field asks the view model to
 * filter. The fragment collects the view model's uiState and refreshes the adapter whenever the
 * state is CountriesReady. Tapping an item writes CountrySelected into that same state and
 * navigates back, so other screens of the activity can read the pick.
 */
package com.bravirex.sdk_components.featue_common.ui.country_picker

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentCountryPickBinding
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.document.adapter.country.ItemPickAdapter
import com.bravirex.sdk_components.widget.hideKeyboard
import com.bravirex.sdk_components.widget.showKeyboard

internal class CountryPickFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_country_pick) {

    val binding: MetamapFragmentCountryPickBinding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentCountryPickBinding.bind(fragment.requireView())
    }

    /**
     * Activity scope keeps this state alive after navigateUp. The factory throws if
     * DependencyProvider.toolsModule is still null.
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
     * requireArguments throws when no bundle was passed; a bundle without TITLE_KEY gives a null
     * title.
     */
    private val title by lazy { requireArguments().getString(TITLE_KEY) }

    private val adapter by lazy {
        ItemPickAdapter<Country>(appearanceManager = appearanceManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The qualified this picks the fragment's title string, not the binding's title view.
            this.title.text = this@CountryPickFragment.title
            countriesList.adapter = adapter

            adapter.setOnItemClickListener {
                hideKeyboard(countriesList)
                // The selection is stored before navigateUp, so it is already in place when the
                // previous screen resumes.
                countryPickVm.uiState.value = CountryPickViewModel.State.CountrySelected(it)
                navigation.navigateUp()
            }


            binding.searchField.doAfterTextChanged { editable ->
                countryPickVm.filterCountries(editable.toString())
            }

            binding.searchField.requestFocus()
            showKeyboard(binding.searchField)

            // Collection pauses while the view is not resumed and stops when the view lifecycle
            // ends.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                countryPickVm.uiState.collect { state ->
                    if (state is CountryPickViewModel.State.CountriesReady) {
                        adapter.updateItems(state.items)
                    }
                }
            }

            // Runs on every view creation, so the list is requested again each time this view is
            // rebuilt.
            countryPickVm.getCountries()

        }
    }

    override val screenName = "countryPick"

    companion object {
        /**
         * Argument key that callers must set for the screen title.
         */
        const val TITLE_KEY = "title_key"
    }
}
