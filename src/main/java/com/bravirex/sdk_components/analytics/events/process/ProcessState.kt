/*
 * Started, Stopped and Succeeded override nothing, so each encodes as the string primitive built
 * from the private stateName.
 */
package com.bravirex.sdk_components.analytics.events.process

import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

sealed class ProcessState : UploadState() {

    private val stateName = "stopped"

    override fun toJson(): JsonElement = JsonPrimitive(stateName)

}
