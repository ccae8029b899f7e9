/*
 * Serializable payload holding an upload state already converted to a JSON element.
 */
package com.bravirex.sdk_components.analytics.events.webVerification

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class WebVerificationAnalyticsEventData(
    val uploadState: JsonElement,
)
