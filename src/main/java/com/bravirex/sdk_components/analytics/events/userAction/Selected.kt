/*
 * Turns a newly selected item into upload-state data, and gives the parent class the serializer
 * that matches that data.
 */
package com.bravirex.sdk_components.analytics.events.userAction

import com.bravirex.sdk_components.analytics.events.uploadState.ComplexUploadState
import kotlinx.serialization.serializer

class Selected(
    val newItem: String
) : ComplexUploadState<UserSelectionEventData>(
    serializer<UserSelectionEventData>()
) {
    /**
     * The one-argument constructor sets name to "selected".
     */
    override fun buildData(): UserSelectionEventData {
        return UserSelectionEventData(
            item = newItem
        )
    }

}
