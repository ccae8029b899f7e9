/*
 * Serializable data for a selection, where item is written under the key newItem.
 */
package com.bravirex.sdk_components.analytics.events.userAction

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserSelectionEventData(
    val name: String,
    @SerialName("newItem")
    val item: String
) {
    /**
     * Sets name to "selected".
     */
    constructor(item: String) : this("selected", item)

}
