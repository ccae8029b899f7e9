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
     * Sends the address and locale; any response body is mapped but only its error is returned.
     */
    override suspend fun submitEmail(email: String, locale: String): StepVerificationResult<String> {
        val result = netManager.executeRequest(
            verificationType = VerificationType.EMAIL_VERIFICATION,
            mapper = EmailSubmissionMapper()
        ) {
            emailProcessApi.submitEmail(email, locale)
        }
        // Only the error of the request is kept; the data is the submitted value
        return StepVerificationResult(locale, result.error)
    }

    /**
     * Unlike submitEmail, this runs with verify = true and returns the mapped result unchanged.
     */
    override suspend fun verifyEmail(email: String, code: String, locale: String): StepVerificationResult<Unit> {
        return netManager.executeRequest(
            verificationType = VerificationType.EMAIL_VERIFICATION,
            mapper = EmailVerificationMapper(),
            verify = true
        ) {
            emailProcessApi.verifyEmail(email, code, locale)
        }
    }

    /**
     * Skipping reuses the verification mapper and the same step type, so its result has the same
     * shape as verifyEmail's.
     */
    override suspend fun skip(email: String): StepVerificationResult<Unit> {
        return netManager.executeRequest(
            VerificationType.EMAIL_VERIFICATION,
            EmailVerificationMapper(),
            null,
            true
        ) {
            // The shared skip endpoint is told which step is skipped through the email step's id.
            skipApi.skip(email, VerificationType.EMAIL_VERIFICATION.id)
        }
    }
}
