/*
 * Builds the country picker's list from prefetched verification data and publishes it through
 * `uiState`. The lazy fields form a chain: the verification flow and initial inputs give the
 * supported countries, a preselected code and allowed regions, which `splitCountries` turns into a
 * suggested/all pair. That pair is computed on first use and then reused by both `getCountries`
 * and `filterCountries`, which pass it through `buildListItems`.
 */
package com.bravirex.sdk_components.featue_common.ui.country_picker

import androidx.lifecycle.ViewModel
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.feature.document.adapter.country.ItemWrapper
import kotlinx.coroutines.flow.MutableStateFlow

internal class CountryPickViewModel(
    prefetchDataHolder: PrefetchDataHolder,
    private val countriesRepo: CountriesRepo
) : ViewModel() {

    /**
     * `!!` throws on first access if the holder was never filled, so callers must populate it
     * before either public method runs.
     */
    private val verificationFlow = lazy { prefetchDataHolder.verificationFlow!! }
    private val initialInputs = lazy { prefetchDataHolder.initialInputs!! }
    private val supportedCountries = lazy {
        countriesRepo.filterCountriesByCodes(verificationFlow.value.supportedCountries)
    }

    private val countryCode = lazy {
        val country = countriesRepo.findCountryFromInputs(initialInputs.value)
        country?.code
    }

    private val allowedRegions = lazy {
        verificationFlow.value.ipValidation?.allowedRegions ?: emptyList()
    }

    /**
     * `first` is the suggested group and `second` is all countries, as `getCountries` and the
     * destructuring below read them.
     */
    private val countries = lazy {
        countriesRepo.splitCountries(countryCode.value, supportedCountries.value, allowedRegions.value)
    }

    val uiState = MutableStateFlow<State>(State.Initial.instance)

    /** Lists the suggested countries first, then all the others. */
    fun getCountries() {
        uiState.value = State.CountriesReady(buildListItems(countries.value.first, countries.value.second))
    }

    /** Keeps, in both groups, the countries whose name holds the query; an empty query keeps all. */
    fun filterCountries(query: String) {
        // Filters always start from the cached unfiltered pair, so each query is independent of
        // the previous one.
        val (suggested, all) = countries.value
        uiState.value = State.CountriesReady(
            buildListItems(
                suggested.filter { it.name.contains(query, ignoreCase = true) },
                all.filter { it.name.contains(query, ignoreCase = true) }
            )
        )
    }

    sealed class State {

        class Initial private constructor() : State() {
            companion object {
                /**
                 * The constructor is private, so this one instance is the only `Initial`.
                 */
                val instance = Initial()
            }
        }

        class CountrySelected(val country: Country) : State()

        class CountriesReady(val items: List<ItemWrapper>) : State()

    }
    companion object {
        /** Builds the list rows: suggested countries first, then all, each group preceded by a title row. */
        internal fun buildListItems(
            suggested: List<Country>,
            all: List<Country>
        ): List<ItemWrapper> {
            val result = ArrayList<ItemWrapper>()
            result.addAll(suggested.map { ItemWrapper(wrappedItem = it) })
            result.addAll(all.map { ItemWrapper(wrappedItem = it) })
            if (suggested.isNotEmpty()) {
                result.add(0, ItemWrapper(title = "title_type_suggested"))
                if (all.isNotEmpty()) {
                    // Example: with 2 suggested and 3 others, indexes 0 to 2 hold the title and
                    // the suggested rows, so the "all" title lands at 3.
                    result.add(suggested.size + 1, ItemWrapper(title = "title_type_all"))
                }
            } else {
                if (all.isNotEmpty())
                    result.add(0, ItemWrapper(title = "title_type_all"))
            }
            return result.toList()
        }

    }
}
