/*
 * Maps document consent results into a payload-free StepVerificationResult typed on String.
 * Success for a direct input depends only on inputData being present. A processed-input message
 * yields just its derived error.
 */
package com.bravirex.sdk_components.feature_data.document.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

class DocumentConsentMapper : VerificationResultMapper<String>() {

    override fun mapInput(input: Input): StepVerificationResult<String> {
        // The status code plays no part here. A null inputData alone makes the result an OTHER
        // error.
        val error = if (input.inputData == null) VerificationError(MediaVerificationError.OTHER, null)
        else null

        return StepVerificationResult(error = error)
    }

    override fun mapInputProcessed(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<String> {
        // Even though the result type is String, no value is ever filled in, so only the error is
        // returned.
        val error = verificationErrorResponse.toVerificationError(null)

        return StepVerificationResult(error = error)
    }
}
