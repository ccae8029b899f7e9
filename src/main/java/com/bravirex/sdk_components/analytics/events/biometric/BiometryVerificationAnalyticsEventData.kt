/*
 * Serializable payload of BiometryUploadEvent, with uploadState kept as a raw JsonElement.
 */
package com.bravirex.sdk_components.analytics.events.biometric

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class BiometryVerificationAnalyticsEventData(
    val uploadState: JsonElement,
    val biometryType: String
)
