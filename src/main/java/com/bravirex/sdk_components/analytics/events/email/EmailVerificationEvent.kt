/*
 * Analytics event named "emailVerification" that accepts only simple upload states and, in
 * createData, serializes the state together with a retry count that is present only for
 * EmailCodeFailed states.
 */
package com.bravirex.sdk_components.analytics.events.email

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState

internal class EmailVerificationEvent(
    uploadState: SimpleUploadState
) : AnalyticEvent<EmailVerificationAnalyticsEventData>(
    name = "emailVerification",
    serializer = EmailVerificationAnalyticsEventData.serializer()
) {
    /**
     * The property is stored with the wider UploadState type, but the constructor still limits
     * input to SimpleUploadState.
     */
    val uploadState: UploadState = uploadState

    override fun createData(): EmailVerificationAnalyticsEventData {
        // A retry count comes only from EmailCodeFailed. For example, EmailCodeFailed(3) gives
        // codeRetriesCount 3, and any other state gives null.
        val retries = when (uploadState) {
            is EmailCodeFailed -> uploadState.retriesCount
            else -> null
        }
        return EmailVerificationAnalyticsEventData(uploadState.toJson(), retries)
    }
}
