/*
 * Builds an analytics event whose payload is the upload state converted to JSON, and passes the
 * verification type and the payload serializer to the base event.
 */
package com.bravirex.sdk_components.analytics.events.webVerification

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.serializer

class WebVerificationEvent(
    private val uploadState: UploadState,
    verificationType: String
) : AnalyticEvent<WebVerificationAnalyticsEventData>(
    verificationType,
    serializer<WebVerificationAnalyticsEventData>()
) {

    /**
     * Converts the upload state on every call; nothing is cached.
     */
    override fun createData(): WebVerificationAnalyticsEventData {
        return WebVerificationAnalyticsEventData(
            uploadState.toJson()
        )
    }
}
