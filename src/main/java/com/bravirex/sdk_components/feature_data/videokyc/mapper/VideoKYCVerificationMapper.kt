/*
 * Turns server responses for the video agreement step into StepVerificationResult values whose
 * data slot is always null, so only the error slot carries meaning. mapInput judges an Input by
 * its status code, and mapInputProcessed hands an InputProcessedResponse to the shared
 * toVerificationError extension.
 */
package com.bravirex.sdk_components.feature_data.videokyc.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

internal class VideoKYCVerificationMapper : VerificationResultMapper<Any>() {

    // Only a status code of 200 counts as a successful input
    override fun mapInput(input: Input): StepVerificationResult<Any> = StepVerificationResult(
        null,
        if (input.status?.code == 200) null else VerificationError(MediaVerificationError.OTHER, null)
    )

    /**
     * No error details are attached here; the voice liveness mapper, by contrast, passes any
     * detail text it finds in the response.
     */
    override fun mapInputProcessed(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<Any> =
        StepVerificationResult(null, verificationErrorResponse.toVerificationError(null))
}
