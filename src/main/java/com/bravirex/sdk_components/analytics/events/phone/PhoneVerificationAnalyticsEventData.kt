/*
 * Phone-verification payload holding the upload state as raw JSON, with the country code and retry
 * count left null unless set.
 */
package com.bravirex.sdk_components.analytics.events.phone

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class PhoneVerificationAnalyticsEventData(
    val uploadState: JsonElement,
    val countryCode: String? = null,
    val codeRetriesCount: Int? = null
)
