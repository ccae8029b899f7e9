/*
 * Builds the "verification" analytics event by turning the state into JSON and each group of
 * required documents into one string before they go into the serializable payload.
 */
package com.bravirex.sdk_components.analytics.events.verification

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

internal class VerificationEvent(
    val verificationState: SimpleUploadState,
    val verificationStep: JsonElement,
    val requiredDocuments: ArrayList<List<String>>,
    val requiredDocumentsCount: Int,
    val biometryType: String
) : AnalyticEvent<VerificationAnalyticsEventData>("verification", serializer()) {
    /**
     * requiredDocumentsCount is passed through as given and is not counted from requiredDocuments.
     */
    override fun createData(): VerificationAnalyticsEventData {
        return VerificationAnalyticsEventData(
            verificationState = verificationState.toJson(),
            requiredDocuments = when {
                requiredDocuments.isEmpty() -> emptyList()
                else -> requiredDocuments.map { documentGroup ->
                    if (documentGroup.size > 1) {
                        documentGroup.joinToString { it }
                    } else {
                        "*${documentGroup.first()}*"
                    }
                }
            },
            verificationStep = verificationStep,
            requiredDocumentsCount = requiredDocumentsCount,
            biometryType = biometryType
        )
    }
}
