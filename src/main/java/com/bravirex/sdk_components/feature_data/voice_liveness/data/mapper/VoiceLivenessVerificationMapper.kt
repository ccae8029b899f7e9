/*
 * Turns server responses for the voice liveness step into StepVerificationResult values with a
 * null data slot, so callers read only the error. mapInput accepts an Input only when its status
 * code is 200, so a missing status also counts as a failure. mapInputProcessed takes optional
 * detail text from the response error and passes it to toVerificationError.
 */
package com.bravirex.sdk_components.feature_data.voice_liveness.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails.VoiceLivenessErrorDetails
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

internal class VoiceLivenessVerificationMapper : VerificationResultMapper<Any?>() {

    // Only a status code of 200 counts as a successful input
    override fun mapInput(input: Input): StepVerificationResult<Any?> = StepVerificationResult(
        null,
        if (input.status?.code == 200) null else VerificationError(MediaVerificationError.OTHER, null)
    )

    override fun mapInputProcessed(
        verificationErrorResponse: InputProcessedResponse
    ): StepVerificationResult<Any?> {
        // If error, details or text is null, detailsText is null, and toVerificationError then
        // receives null details, as in the video agreement mapper.
        val detailsText = verificationErrorResponse.error?.details?.text
        val details = detailsText?.let { VoiceLivenessErrorDetails(it) }
        return StepVerificationResult(null, verificationErrorResponse.toVerificationError(details))
    }
}
