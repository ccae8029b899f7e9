/*
 * Serializable payload of the email verification event, where codeRetriesCount defaults to null
 * and is omitted unless a value is supplied.
 */
package com.bravirex.sdk_components.analytics.events.email

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal class EmailVerificationAnalyticsEventData(
    val uploadState: JsonElement,
    // only for failure state
    val codeRetriesCount: Int? = null
)
