package com.bravirex.sdk_components.feature_data.email.domain.repo

import com.bravirex.sdk_components.common.models.api.response.ApiResponse

interface EmailVerificationRepository {

    suspend fun sendEmailCode(
        verificationId: String,
        email: String
    ): ApiResponse<Unit>

    suspend fun verifyEmailCode(
        verificationId: String,
        email: String,
        code: String
    ): ApiResponse<Unit>

    /**
     * Unlike the other calls, the success payload type is left open as ApiResponse<*>.
     */
    suspend fun fetchEmailStatus(
        verificationId: String
    ): ApiResponse<*>
}
