package com.bravirex.sdk_components.feature_data.selfie.data.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.selfie.data.mapper.SelfieUploadMapper
import com.bravirex.sdk_components.feature_data.selfie.data.remote.SelfieUploadApi

internal class SelfieRepo(
    private val netManager: NetManager,
    private val selfieUploadApi: SelfieUploadApi,
) {
    /**
     * Returns Unit on success because the selfie mapper never yields data.
     */
    suspend fun upload(
        filePath: String,
        fileName: String
    ): Result<Unit> {
        // No socket timeout is passed here, unlike the liveness upload, so the call's defaults
        // apply.
        return netManager.executeVerificationCall(
            verificationType = VerificationType.SELFIE,
            mapper = SelfieUploadMapper()
        ) {
            selfieUploadApi.uploadMedia(
                filePath = filePath,
                mediaType = MediaType.SELFIE,
                fileName = fileName
            )
        }
    }
}
