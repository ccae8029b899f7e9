/*
 * Uploads a selfie file for a verification and turns the outcome into a step result through the
 * network manager.
 */
package com.bravirex.sdk_components.feature_data.selfie.data.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.selfie.data.mapper.SelfieUploadMapper
import com.bravirex.sdk_components.feature_data.selfie.data.remote.SelfieUploadApi

internal class SelfieRepo(
    private val netManager: NetManager,
    private val selfieUploadApi: SelfieUploadApi,
) {
    /**
     * Returns no data on success because the selfie mapper never yields data.
     */
    suspend fun upload(
        verificationId: String,
        filePath: String
    ): StepVerificationResult<Any?> {
        // The upload is passed as a lambda, so processVerification decides when to run it; the
        // result is read with a fresh SelfieUploadMapper under the SELFIE type and the default
        // timeoutLimit.
        return netManager.processVerification(
            type = VerificationType.SELFIE,
            mapper = SelfieUploadMapper()
        ) {
            // verificationId names the target verification, and MediaType.SELFIE tags the file at
            // filePath.
            selfieUploadApi.uploadMedia(
                verificationId = verificationId,
                mediaType = MediaType.SELFIE,
                filePath = filePath
            )
        }
    }
}
