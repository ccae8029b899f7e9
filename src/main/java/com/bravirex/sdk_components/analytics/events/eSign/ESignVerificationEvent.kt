/*
 * Analytics event named "esign" that holds a typed upload state with a document count and message,
 * and turns them into its serializable payload in createData.
 */
package com.bravirex.sdk_components.analytics.events.eSign

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState

internal class ESignVerificationEvent(
    val uploadState: UploadState,
    val documentsToSignCount: Int,
    val message: String?
) : AnalyticEvent<ESignVerificationAnalyticsEventData>(
    name = "esign",
    serializer = ESignVerificationAnalyticsEventData.serializer()
) {
    /**
     * Builds the payload by rendering uploadState through its toJson and passing the count and
     * message through unchanged, so a null message stays null in the payload.
     */
    override fun createData(): ESignVerificationAnalyticsEventData  =
        ESignVerificationAnalyticsEventData(uploadState.toJson(), documentsToSignCount, message)
}
