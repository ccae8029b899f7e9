package com.bravirex.sdk_components.feature_data.esign.data.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.common.repo.ESignSignatureTouchSignUploadRepo
import com.bravirex.sdk_components.feature_data.esign.data.remote.ESignatureTouchSignImageUploadApi
import com.bravirex.sdk_components.feature_data.videokyc.mapper.VideoKYCVerificationMapper

/**
 * Uploads a touch-signature image file as ESIGNATURE_IMAGE media under the E_SIGN verification
 * type.
 */
internal class ESignSignatureTouchSignUploadRepoImpl(
    private val netManager: NetManager,
    private val eSignatureTouchSignImageUploadAPI: ESignatureTouchSignImageUploadApi
) : ESignSignatureTouchSignUploadRepo {

    override suspend fun upload(
        filePath: String,
        fileName: String
    ): ApiResponse<ApiResponse<Unit>> {
        // The result is double-wrapped: safeApiCall's response wraps the API's own
        // ApiResponse<Unit>, so callers must check both levels.
        return netManager.safeApiCall(
                verification = VerificationType.E_SIGN,
                mapper = VideoKYCVerificationMapper()
        ) {
            eSignatureTouchSignImageUploadAPI.uploadESignatureTochSignImage(
                filePath = filePath,
                mediaType = MediaType.ESIGNATURE_IMAGE,
                fileName = fileName
            )
        }
    }
}
