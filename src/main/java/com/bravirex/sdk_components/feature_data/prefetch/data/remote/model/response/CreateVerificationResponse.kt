/*
 * Decoded reply to creating a verification; every field defaults to null, so a body holding only
 * the error key still decodes.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateVerificationResponse(
    @SerialName("id")
    val id: String? = null,
    @SerialName("identity")
    val identityId: String? = null,
    @SerialName("inputs")
    val inputs: List<CreateVerificationInputResponse>? = null,
    @SerialName("error")
    val errorMessage: String? = null,
)
