/*
 * Biometry upload event, named biometryUpload, whose data pairs the upload state converted to JSON
 * with the biometry type string.
 */
package com.bravirex.sdk_components.analytics.events.biometric

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
class BiometryUploadEvent(
    private val uploadState: UploadState,
    private val biometryType: String
) : AnalyticEvent<BiometryVerificationAnalyticsEventData>(
    "biometryUpload",
    BiometryVerificationAnalyticsEventData::class.serializer()
) {

    /**
     * Builds new data from the constructor values on each call, so it never returns null even
     * though the base type allows it.
     */
    override fun createData(): BiometryVerificationAnalyticsEventData {
        return BiometryVerificationAnalyticsEventData(
            uploadState = uploadState.toJson(),
            biometryType = biometryType
        )
    }

}
