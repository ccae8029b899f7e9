package com.bravirex.sdk_components.feature_data.email.domain.repo

import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult

interface EmailVerificationRepository {

    suspend fun sendEmailCode(
        processId: String,
        email: String
    ): StepVerificationResult<String>

    suspend fun verifyEmailCode(
        processId: String,
        email: String,
        code: String
    ): StepVerificationResult<String>

    /**
     * Skips the email step; the result has the same shape as verifyEmailCode's.
     */
    suspend fun fetchEmailStatus(
        processId: String
    ): StepVerificationResult<String>
}
