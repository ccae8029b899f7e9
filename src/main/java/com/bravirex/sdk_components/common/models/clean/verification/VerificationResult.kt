package com.bravirex.sdk_components.common.models.clean.verification

/**
 * Result for one input. Every field, including the error, is nullable, so absent values stay null.
 */
data class VerificationResult(
    val id: String?,
    val groupIdx: Int?,
    val text: String?,
    val optional: Boolean?,
    val inputId: String?,
    val error: VerificationResultError?,
)
