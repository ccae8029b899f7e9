/*
 * Maps the email confirmation-code step into a StepVerificationResult whose data is always null. A
 * local input passes only when its status code is exactly 200. A processed-input socket response
 * is handed to toVerificationError with a null argument.
 */
package com.bravirex.sdk_components.feature_data.email.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

class EmailVerificationMapper : VerificationResultMapper<String>() {

    /**
     * A null status makes the safe call yield null, which is not 200. So a missing status and any
     * other code, such as 201 or 400, both give VerificationError with OTHER.
     */
    override fun mapInput(input: Input): StepVerificationResult<String> {
        return StepVerificationResult(
            data = null,
            error = if (input.status?.code == 200) null else VerificationError(MediaVerificationError.OTHER, null)
        )
    }

    override fun mapInputProcessed(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<String> {
        return StepVerificationResult(
            data = null,
            error = verificationErrorResponse.toVerificationError(null)
        )
    }
}
