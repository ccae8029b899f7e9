package com.bravirex.sdk_components.feature_data.email.data.repo

import com.bravirex.sdk_components.common.api.SkipApi
import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.email.data.mapper.EmailSubmissionMapper
import com.bravirex.sdk_components.feature_data.email.data.mapper.EmailVerificationMapper
import com.bravirex.sdk_components.feature_data.email.data.remote.EmailProcessApi
import com.bravirex.sdk_components.feature_data.email.domain.repo.EmailVerificationRepository

internal class DefaultEmailVerificationRepository(
    private val netManager: NetManager,
    private val emailProcessApi: EmailProcessApi,
    private val skipApi: SkipApi
) : EmailVerificationRepository {

    /**
     * Sends the address; any response body is mapped but only its error is returned.
     */
    override suspend fun sendEmailCode(processId: String, email: String): StepVerificationResult<String> {
        val result = netManager.processVerification(
            type = VerificationType.EMAIL_VERIFICATION,
            mapper = EmailSubmissionMapper()
        ) {
            emailProcessApi.submitEmail(processId, email)
        }
        // Only the error of the request is kept; the data is the submitted value
        return StepVerificationResult(email, result.error)
    }

    /**
     * Unlike sendEmailCode, this runs with trackEvent = true and returns the mapped result unchanged.
     */
    override suspend fun verifyEmailCode(processId: String, email: String, code: String): StepVerificationResult<String> {
        return netManager.processVerification(
            type = VerificationType.EMAIL_VERIFICATION,
            mapper = EmailVerificationMapper(),
            trackEvent = true
        ) {
            emailProcessApi.verifyEmail(processId, email, code)
        }
    }

    /**
     * Skipping reuses the verification mapper and the same step type, so its result has the same
     * shape as verifyEmailCode's.
     */
    override suspend fun fetchEmailStatus(processId: String): StepVerificationResult<String> {
        return netManager.processVerification(
            VerificationType.EMAIL_VERIFICATION,
            EmailVerificationMapper(),
            null,
            true
        ) {
            // The shared skip endpoint is told which step is skipped through the email step's id.
            skipApi.skip(processId, VerificationType.EMAIL_VERIFICATION.id)
        }
    }
}
