/*
 * Serializable payload of a verification event; state and step are JSON that is already built, and
 * each group of required documents becomes one string.
 */
package com.bravirex.sdk_components.analytics.events.verification

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal class VerificationAnalyticsEventData(
    val requiredDocuments: List<String>,
    val verificationState: JsonElement,
    val verificationStep: JsonElement,
    val requiredDocumentsCount: Int,
    val biometryType: String
)
