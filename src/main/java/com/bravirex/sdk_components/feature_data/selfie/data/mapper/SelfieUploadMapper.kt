/*
 * Turns the two kinds of selfie upload outcome into step results that never carry data, so only
 * the error field tells success from failure.
 */
package com.bravirex.sdk_components.feature_data.selfie.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

internal class SelfieUploadMapper : VerificationResultMapper<Any?>() {
    override fun mapInput(input: Input): StepVerificationResult<Any?> {
        // Only a missing inputData counts as failure here; any present inputData, whatever its
        // status, yields a null error.
        val error = if (input.inputData == null) {
            VerificationError(
                MediaVerificationError.OTHER,
                null
            )
        } else null

        return StepVerificationResult(
            data = null,
            error = error
        )
    }

    /**
     * The processed response is converted by calling toVerificationError with a null argument, and
     * data stays null whatever the response holds.
     */
    override fun mapInputProcessed(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<Any?> {
        return StepVerificationResult(
            data = null,
            error = verificationErrorResponse.toVerificationError(null)
        )
    }
}
