/*
 * Decoded verification input entry, read through kotlinx.serialization; both fields default to
 * null, so either JSON key may be absent.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateVerificationInputResponse(
    @SerialName("id")
    val id: String? = null,
    @SerialName("data")
    val createVerificationInputDataResponse: CreateVerificationInputDataResponse? = null,
)
