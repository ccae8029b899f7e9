/*
 * Verification input data with text and a consent list; @SerialName keeps the JSON key "consents"
 * while the property is named consent.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateVerificationInputDataResponse(
    val text: String? = null,
    @SerialName("consents")
    val consent: List<Consent>? = null,
)
