/*
 * Implements the video repository contract for liveness by uploading a recorded video and handing
 * the processing of its result to the network manager under the LIVENESS type.
 */
package com.bravirex.sdk_components.feature_data.video_liveness.data.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.common.repo.VideoRepo
import com.bravirex.sdk_components.feature_data.video_liveness.data.mapper.VideoLivenessVerificationMapper
import com.bravirex.sdk_components.feature_data.video_liveness.data.remote.VideoLivenessUploadApi

internal class VideoLivenessRepo(
    private val netManager: NetManager,
    private val videoLivenessUploadApi: VideoLivenessUploadApi,
) : VideoRepo {
    /**
     * The token is sent as the verificationId of the upload, so it has to identify the
     * verification the video belongs to.
     */
    override suspend fun uploadVideo(
        token: String,
        videoPath: String
    ): StepVerificationResult<Any?> {
        // The socket wait is EXPECTED_UPDATE_DURATION, 120000 ms (two minutes), instead of the
        // default.
        return netManager.processVerification(
            type = VerificationType.LIVENESS,
            mapper = VideoLivenessVerificationMapper(),
            timeoutLimit = EXPECTED_UPDATE_DURATION,
        ) {
            // The upload runs inside the lambda given to processVerification, with the file at
            // videoPath tagged as MediaType.VIDEO_LIVENESS.
            videoLivenessUploadApi.uploadMedia(
                verificationId = token,
                mediaType = MediaType.VIDEO_LIVENESS,
                filePath = videoPath
            )
        }
    }

    /**
     * The constant is private, so a change to the liveness wait affects only this class.
     */
    companion object {
        // Time in milliseconds to wait for the liveness upload to be processed
        private const val EXPECTED_UPDATE_DURATION = 120000L
    }
}
