/*
 * Uploads a voice liveness recording through the VideoRepo contract, so the method and its
 * parameter carry video names. NetManager.processVerification receives the VOICE_LIVENESS type, a
 * fresh VoiceLivenessVerificationMapper, a timeout limit of 120_000 and a block that uploads the
 * file as MediaType.VOICE_LIVENESS.
 */
package com.bravirex.sdk_components.feature_data.voice_liveness.data.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.common.repo.VideoRepo
import com.bravirex.sdk_components.feature_data.voice_liveness.data.mapper.VoiceLivenessVerificationMapper
import com.bravirex.sdk_components.feature_data.voice_liveness.data.remote.VoiceLivenessUploadApi

internal class VoiceLivenessRepo(
    private val netManager: NetManager, private val voiceLivenessUploadApi: VoiceLivenessUploadApi
) : VideoRepo {
    override suspend fun uploadVideo(token: String, videoPath: String) =
        netManager.processVerification(
            type = VerificationType.VOICE_LIVENESS,
            mapper = VoiceLivenessVerificationMapper(),
            timeoutLimit = 120_000L,
        ) { voiceLivenessUploadApi.uploadMedia(token, MediaType.VOICE_LIVENESS, videoPath) }

    companion object
}
