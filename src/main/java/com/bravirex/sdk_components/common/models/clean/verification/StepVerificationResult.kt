/*
 * Pairs a nullable payload, null by default, with an error that callers must always pass.
 */
package com.bravirex.sdk_components.common.models.clean.verification

data class StepVerificationResult<T>(
    val data: T? = null,
    val error: VerificationError?,
)
