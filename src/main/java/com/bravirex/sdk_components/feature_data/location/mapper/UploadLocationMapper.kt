/*
 * Turns location input and processing responses into step results that carry no data, only an
 * optional error.
 */
package com.bravirex.sdk_components.feature_data.location.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

/**
 * String is only the type parameter here, since both mappings always set data to null.
 */
class UploadLocationMapper : VerificationResultMapper<String>() {

    /**
     * An input that has data gives a result with neither data nor error, which leaves the result
     * empty on success.
     */
    override fun mapInput(input: Input): StepVerificationResult<String> {
        // Missing input data is reported as a generic verification error
        val error = if (input.inputData == null) {
            VerificationError(MediaVerificationError.OTHER, null)
        } else {
            null
        }
        return StepVerificationResult(data = null, error = error)
    }

    /**
     * Processing responses from the socket are always turned into an error through
     * toVerificationError with a null argument.
     */
    override fun mapInputProcessed(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<String> {
        return StepVerificationResult(
            data = null,
            error = verificationErrorResponse.toVerificationError(null)
        )
    }
}
