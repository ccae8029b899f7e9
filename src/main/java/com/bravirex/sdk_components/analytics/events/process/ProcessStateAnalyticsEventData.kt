/*
 * Serializable payload of a process event: the state's JSON element plus a free-text details
 * string.
 */
package com.bravirex.sdk_components.analytics.events.process

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class ProcessStateAnalyticsEventData(
    val state:JsonElement,

    val details:String
)
