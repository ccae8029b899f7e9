/*
 * Payload for MediaObtained; @Required keeps the default name in the encoded JSON object.
 */
package com.bravirex.sdk_components.analytics.events.uploadState

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
class MediaObtainedData(
    @Required val name: String = "mediaObtained",
    val source:String
)
