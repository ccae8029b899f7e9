/*
 * Turns the result of the email submission step into a StepVerificationResult for the shared
 * VerificationResultMapper flow. The result never carries data and only ever fills the error
 * field.
 */
package com.bravirex.sdk_components.feature_data.email.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

class EmailSubmissionMapper : VerificationResultMapper<String>() {

    /**
     * Only a null inputData counts as a failure, giving VerificationError with OTHER. The input's
     * status is not checked here.
     */
    override fun mapInput(input: Input): StepVerificationResult<String> {
        return StepVerificationResult(
            data = null,
            error = if (input.inputData == null) VerificationError(MediaVerificationError.OTHER, null) else null
        )
    }

    /**
     * The socket's processed-input response is turned into the error by toVerificationError, with
     * null as its argument.
     */
    override fun mapInputProcessed(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<String> {
        return StepVerificationResult(
            data = null,
            error = verificationErrorResponse.toVerificationError(null)
        )
    }
}
