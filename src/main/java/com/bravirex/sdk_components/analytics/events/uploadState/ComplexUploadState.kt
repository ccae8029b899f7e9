package com.bravirex.sdk_components.analytics.events.uploadState

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * UploadState which implements the encoding of the typing data object into a JsonElement.
 */
abstract class ComplexUploadState<T>(private val serializer: KSerializer<T>) : UploadState() {

    abstract fun buildData():T

    /**
     * buildData runs again on every call, so each encoding reflects current values.
     */
    override fun toJson():JsonElement = json.encodeToJsonElement(serializer,buildData())

    private val json = Json {
        // Default-valued fields are written too; ignoreUnknownKeys only matters when decoding.
        encodeDefaults = true
        ignoreUnknownKeys = true
    }
}
