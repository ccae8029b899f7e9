package com.bravirex.sdk_components.feature_data.video_liveness.data.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.common.repo.VideoRepo
import com.bravirex.sdk_components.feature_data.video_liveness.data.mapper.VideoLivenessVerificationMapper
import com.bravirex.sdk_components.feature_data.video_liveness.data.remote.VideoLivenessUploadApi

internal class VideoLivenessRepo(
    private val netManager: NetManager,
    private val videoLivenessUploadApi: VideoLivenessUploadApi,
) : VideoRepo {
    override suspend fun upload(
        filePath: String,
        fileName: String
    ): Result<Unit> {
        // The socket wait is EXPECTED_UPDATE_DURATION, 120000 ms (two minutes), and
        // useSocketTimeout is set so that value applies.
        return netManager.executeVerificationCall(
            verificationType = VerificationType.LIVENESS,
            mapper = VideoLivenessVerificationMapper(),
            socketTimeoutMillis = EXPECTED_UPDATE_DURATION,
            useSocketTimeout = true,
        ) {
            // The liveness video media type pairs with VerificationType.LIVENESS passed above.
            videoLivenessUploadApi.uploadMedia(
                filePath = filePath,
                mediaType = MediaType.VIDEO_LIVENESS,
                fileName = fileName
            )
        }
    }

    companion object {
        // Time in milliseconds to wait for the liveness upload to be processed
        private const val EXPECTED_UPDATE_DURATION = 120000L
    }
}
