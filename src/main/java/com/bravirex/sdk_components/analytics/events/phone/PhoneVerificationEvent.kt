/*
 * Builds the "phoneVerification" analytics event from a SimpleUploadState. createData serializes
 * the state through toJson, then checks its concrete type to fill countryCode only for
 * PhoneObtained and codeRetriesCount only for PhoneCodeDenied. The opt-in covers the internal
 * KClass.serializer() call.
 */
@file:OptIn(InternalSerializationApi::class)

package com.bravirex.sdk_components.analytics.events.phone

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

class PhoneVerificationEvent(uploadState: SimpleUploadState) :
    AnalyticEvent<PhoneVerificationAnalyticsEventData>(
        name = "phoneVerification",
        serializer = PhoneVerificationAnalyticsEventData::class.serializer()
    ) {
    /**
     * Kept as a private val so the is-checks in createData smart-cast it, letting subclass fields
     * be read without explicit casts.
     */
    private val uploadState: UploadState = uploadState

    override fun createData(): PhoneVerificationAnalyticsEventData =
        PhoneVerificationAnalyticsEventData(
            uploadState = uploadState.toJson(),
            countryCode = when (uploadState) {
                is PhoneObtained -> uploadState.countryCode
                is PhoneDenied -> null
                else -> null
            },
            codeRetriesCount = when (uploadState) {
                is PhoneCodeDenied -> uploadState.codeRetriesCount
                else -> null
            }
        )
}
