/*
 * Keeps the full picker list and one shared StateFlow. loadItems fills the list from the country
 * code and emits ItemsReady. The fragment also writes filtered ItemsReady and ItemSelected values
 * into the same flow.
 */
package com.bravirex.sdk_components.featue_common.ui.country_picker

import androidx.lifecycle.ViewModel
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.feature.document.adapter.country.ItemWrapper
import com.bravirex.sdk_components.feature_data.document.domain.model.Province
import kotlinx.coroutines.flow.MutableStateFlow

internal class StateProvincePickViewModel : ViewModel() {

    sealed class State {
        object Initial: State()
        class ItemsReady(val items: List<ItemWrapper>): State()
        class ItemSelected(val item: String): State()
    }

    /**
     * This is the unfiltered list that search works against. Each loadItems call replaces its
     * contents.
     */
    val items = ArrayList<String>()

    val state = MutableStateFlow<State>(State.Initial)

    fun loadItems(country: Country?) {
        state.value = State.Initial

        // "US" maps to the State enum titles and "CA" to the Province titles, both in enum
        // declaration order. Any other code, or a null country, gives an empty list.
        val items = when(country?.code) {
            "US" -> com.bravirex.sdk_components.feature_data.document.domain.model.State.values().toList().map { it.title }
            "CA" -> Province.values().toList().map { it.title }
            else -> listOf()
        }

        // The list is cleared first so that loading again does not add duplicate entries.
        this.items.clear()

        this.items.addAll(items)
        state.value = State.ItemsReady(items.map { ItemWrapper(it) })
    }

    companion object

}
