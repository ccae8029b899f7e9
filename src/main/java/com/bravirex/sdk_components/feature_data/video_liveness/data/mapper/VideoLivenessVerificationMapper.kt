/*
 * Converts liveness video upload outcomes into step results without data, where the error field
 * alone marks failure.
 */
package com.bravirex.sdk_components.feature_data.video_liveness.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

internal class VideoLivenessVerificationMapper : VerificationResultMapper<Any?>() {
    override fun mapInput(input: Input): StepVerificationResult<Any?> {
        // Success requires a status code of exactly 200; a null status, a null code, or any other
        // code such as 201 or 500 gives an OTHER error.
        val error = if (input.status?.code == 200) null else {
            VerificationError(
                MediaVerificationError.OTHER,
                null
            )
        }

        return StepVerificationResult(
            data = null,
            error = error
        )
    }

    /**
     * Unlike the input path, this path takes its error from the processed response by calling
     * toVerificationError with null.
     */
    override fun mapInputProcessed(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<Any?> {
        return StepVerificationResult(
            data = null,
            error = verificationErrorResponse.toVerificationError(null)
        )
    }
}
