/*
 * Uploads a signature image for an e-sign step, implementing ESignSignatureTouchSignUploadRepo.
 * The upload runs inside netManager.processVerification with the E_SIGN type. Its outcome is
 * turned into a StepVerificationResult by a VideoKYCVerificationMapper rather than an ESignMapper.
 */
package com.bravirex.sdk_components.feature_data.esign.data.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.common.repo.ESignSignatureTouchSignUploadRepo
import com.bravirex.sdk_components.feature_data.esign.data.remote.ESignatureTouchSignImageUploadApi
import com.bravirex.sdk_components.feature_data.videokyc.mapper.VideoKYCVerificationMapper

internal class ESignSignatureTouchSignUploadRepoImpl(
    private val netManager: NetManager,
    private val eSignatureTouchSignImageUploadAPI: ESignatureTouchSignImageUploadApi
) : ESignSignatureTouchSignUploadRepo {

    override suspend fun uploadSignature(
        token: String,
        file: String
    ): StepVerificationResult<Any> {
        // token is the verification id; the result is the one the socket or the API gives.
        return netManager.processVerification(
                type = VerificationType.E_SIGN,
                mapper = VideoKYCVerificationMapper()
        ) {
            // Both arguments are passed to uploadMedia unchanged, and the media type is always
            // ESIGNATURE_IMAGE.
            eSignatureTouchSignImageUploadAPI.uploadMedia(
                verificationId = token,
                mediaType = MediaType.ESIGNATURE_IMAGE,
                filePath = file
            )
        }
    }
}
