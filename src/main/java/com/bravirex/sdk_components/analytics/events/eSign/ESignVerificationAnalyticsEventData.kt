/*
 * Serializable payload for the esign analytics event: the upload state already rendered as JSON,
 * the count of documents to sign and an optional message.
 */
package com.bravirex.sdk_components.analytics.events.eSign

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal class ESignVerificationAnalyticsEventData(
    val uploadState: JsonElement,
    val documentsToSignCount: Int,
    val message: String?
)
