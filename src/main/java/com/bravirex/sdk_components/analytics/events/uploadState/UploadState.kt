package com.bravirex.sdk_components.analytics.events.uploadState

import kotlinx.serialization.json.JsonElement

/**
 * Each subclass decides whether it encodes as a primitive or an object.
 */
abstract class UploadState {
    /**
     * return a JsonElement which parses state into the uploadState
     */
    abstract fun toJson(): JsonElement
}
