package com.bravirex.sdk_components.feature.document.adapter.country

/**
 * One row of a pick list: either an item to pick (a country, a state or a province) or, with a
 * title and no item, the heading of a group of rows.
 */
internal data class ItemWrapper(
    val wrappedItem: Any? = null,
    val title: String? = null,
)
