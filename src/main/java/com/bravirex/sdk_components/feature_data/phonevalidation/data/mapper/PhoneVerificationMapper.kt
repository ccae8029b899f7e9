/*
 * Turns phone-step server results into StepVerificationResult values that carry no data, only an
 * optional error. mapInput checks an Input's status code, while mapInputProcessed passes the
 * InputProcessedResponse to toVerificationError.
 */
package com.bravirex.sdk_components.feature_data.phonevalidation.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

class PhoneVerificationMapper : VerificationResultMapper<Unit>() {
    override fun mapInput(input: Input): StepVerificationResult<Unit> {
        return StepVerificationResult(
            error = if (input.status?.code != 200) {
                VerificationError(MediaVerificationError.OTHER, null)
            } else null,
            data = null,
        )
    }

    override fun mapInputProcessed(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<Unit> {
        return StepVerificationResult(data = null, error = verificationErrorResponse.toVerificationError(null))
    }
}
