/*
 * Shows a searchable list of states or provinces for the country passed in the arguments, and
 * hands the picked entry back through an activity-scoped view model. The view model's state drives
 * the list, with ItemsReady refilling the adapter. A click writes ItemSelected and navigates up.
 * Typing in the search field filters the view model's full item list and publishes the result as
 * ItemsReady.
 */
package com.bravirex.sdk_components.featue_common.ui.country_picker

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentCountryPickBinding
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.document.adapter.country.ItemPickAdapter
import com.bravirex.sdk_components.feature.document.adapter.country.ItemWrapper
import com.bravirex.sdk_components.widget.hideKeyboard
import com.bravirex.sdk_components.widget.showKeyboard

internal class StateProvincePickFragment : BaseVerificationFragment(R.layout.metamap_fragment_country_pick) {

    companion object {
        const val COUNTRY_KEY = "country_key"
    }

    override val screenName = "countryPick"

    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentCountryPickBinding.bind(fragment.requireView())
    }
    /**
     * Activity-scoped, so the ItemSelected value set before navigation.navigateUp() outlives this
     * fragment.
     */
    private val viewModel: StateProvincePickViewModel by activityViewModels()

    /**
     * Null when the argument is missing, and that null then goes to both loadItems and the title
     * choice.
     */
    private val country: Country? by lazy { requireArguments().getParcelable(COUNTRY_KEY) }

    private val title: String by lazy {
        // Only the code "US" gets the state label; any other code, or a null country, gets the
        // province label.
        if(country?.code == "US") requireContext().getString(R.string.metamap_label_select_state_of_document)
        else requireContext().getString(R.string.metamap_label_select_province)
    }

    private val adapter: ItemPickAdapter<String> by lazy {
        ItemPickAdapter(appearanceManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so it pauses below STARTED and ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                if(state is StateProvincePickViewModel.State.ItemsReady) adapter.updateItems(state.items)
            }
        }
        viewModel.loadItems(country)

        binding.title.text = title

        binding.countriesList.adapter = adapter

        // ItemSelected is written before navigateUp, so the activity-scoped view model still holds
        // it for the previous screen.
        adapter.itemClickListener = { item ->
            hideKeyboard(binding.countriesList)
            viewModel.state.value = StateProvincePickViewModel.State.ItemSelected(item)
            navigation.navigateUp()
        }

        binding.searchField.doAfterTextChanged { query ->
            val text = query.toString()
            // Initial is published first and then replaced by the filtered result.
            viewModel.state.value = StateProvincePickViewModel.State.Initial
            val filteredItems = viewModel.items
                .filter { it.contains(text, ignoreCase = true) }
            viewModel.state.value = StateProvincePickViewModel.State.ItemsReady(
                filteredItems.map { ItemWrapper(it) }
            )
        }

        binding.searchField.requestFocus()
        showKeyboard(binding.searchField)
    }

}
