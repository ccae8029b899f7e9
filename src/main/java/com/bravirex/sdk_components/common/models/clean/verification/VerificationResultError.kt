package com.bravirex.sdk_components.common.models.clean.verification

/**
 * Error with a code and an optional flag; its details may be null.
 */
data class VerificationResultError(
    val code: String,
    val optional: Boolean,
    val details: VerificationErrorDetail?,
)
