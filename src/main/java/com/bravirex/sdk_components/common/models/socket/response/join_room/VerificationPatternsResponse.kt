/*
 * Decodes a JSON object of verification settings into one immutable value, mapping each hyphenated
 * key to a property through @SerialName; some checks are Boolean, others String.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The six properties without defaults must appear in the input or decoding fails; the last three
 * may be absent and then stay null.
 */
@Serializable
data class VerificationPatternsResponse(
    @SerialName("electronic-signature-document-validation")
    val electronicSignatureDocumentValidation: Boolean,
    @SerialName("biometrics")
    val biometrics: String,
    @SerialName("phone-ownership-validation")
    val phoneOwnershipValidation: String,
    @SerialName("email-ownership-validation")
    val emailOwnershipValidation: String,
    @SerialName("credit-brazilian-serasa-validation")
    val brazilCreditCheck: Boolean,
    @SerialName("credit-colombian-transunion-validation")
    val colombianCreditCheck: Boolean,
    @SerialName("ip-validation")
    val userLocationValidation: String? = null,
    @SerialName("high-accuracy")
    val isHighAccuracyLocationValidation: Boolean? = null,
    @SerialName("video-agreement-validation")
    val isVideoKYCPresent: Boolean? = null
)
