/*
 * Uploads a recorded video agreement file and runs it through the network manager's verification
 * flow. uploadVideo gives NetManager the verification type, a fresh VideoKYCVerificationMapper to
 * read the responses, a timeout limit and a block that does the upload with the given token and
 * file path.
 */
package com.bravirex.sdk_components.feature_data.videokyc.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.common.repo.VideoRepo
import com.bravirex.sdk_components.feature_data.videokyc.mapper.VideoKYCVerificationMapper
import com.bravirex.sdk_components.feature_data.videokyc.remote.VideoKYCUploadApi

internal class VideoKYCRepo(
    private val netManager: NetManager,
    private val videoLivenessUploadApi: VideoKYCUploadApi
) : VideoRepo {
    /**
     * The timeout limit of 180_000 is larger than the 120_000 that the voice liveness repo passes.
     */
    override suspend fun uploadVideo(token: String, videoPath: String) =
        netManager.processVerification(
            type = VerificationType.VIDEO_AGREEMENT,
            mapper = VideoKYCVerificationMapper(),
            timeoutLimit = 180_000L,
        ) { videoLivenessUploadApi.uploadMedia(token, MediaType.VIDEO_AGREEMENT, videoPath) }

    companion object
}
