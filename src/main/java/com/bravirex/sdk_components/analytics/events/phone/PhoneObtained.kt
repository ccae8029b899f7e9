/*
 * Upload state labelled "phoneObtained" that carries a country code, which PhoneVerificationEvent
 * copies into its payload.
 */
package com.bravirex.sdk_components.analytics.events.phone

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

class PhoneObtained(
    val countryCode: String,
) : SimpleUploadState("phoneObtained")
