package com.bravirex.sdk_components.analytics.events.process

import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Process states encode as a bare JSON string, not an object.
 */
sealed class ProcessState(private val stateName: String) : UploadState() {

    /**
     * Each subclass encodes as the name it passes in.
     */
    override fun toJson(): JsonElement = JsonPrimitive(stateName)

}
