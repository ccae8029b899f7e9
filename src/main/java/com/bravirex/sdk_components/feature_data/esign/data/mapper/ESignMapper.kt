/*
 * Builds the e-sign step's StepVerificationResult values for the shared VerificationResultMapper
 * contract. Both methods pass null as the first argument, so they differ only in how the error is
 * derived: from the input's data in one case, from a processed-input socket response in the other.
 */
package com.bravirex.sdk_components.feature_data.esign.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

class ESignMapper : VerificationResultMapper<String>() {

    /**
     * An input whose inputData is null counts as a failure with MediaVerificationError.OTHER; any
     * non-null inputData gives a result with no error.
     */
    override fun mapInput(input: Input): StepVerificationResult<String> {
        return StepVerificationResult(
            null,
            error = if (input.inputData == null) {
                VerificationError(MediaVerificationError.OTHER, null)
            } else null
        )
    }

    override fun mapInputProcessed(
        verificationErrorResponse: InputProcessedResponse,
    ): StepVerificationResult<String> {
        // The error is whatever toVerificationError builds from this response when called with
        // null.
        return StepVerificationResult(
            null,
            error = verificationErrorResponse.toVerificationError(null)
        )
    }

}
