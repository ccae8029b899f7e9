package com.bravirex.sdk_components.analytics.events.uploadState

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * UploadState with no complex data structure to send, just the state that should be encoded as primitive.
 */
abstract class SimpleUploadState(private val state:String?):UploadState(){

    /**
     * Encodes only the state string: state "done" gives the JSON primitive "done".
     */
    override fun toJson(): JsonElement = JsonPrimitive(state)

}
