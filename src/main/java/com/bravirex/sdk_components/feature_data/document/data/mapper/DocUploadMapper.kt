/*
 * Maps document upload results into a StepVerificationResult typed on InputProcessedData. A direct
 * input is judged only by whether inputData is present, and never carries a payload. A
 * processed-input message keeps its data, when the message has some, alongside the error derived
 * from it.
 */
package com.bravirex.sdk_components.feature_data.document.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedData
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

class DocUploadMapper : VerificationResultMapper<InputProcessedData>() {

    override fun mapInput(input: Input): StepVerificationResult<InputProcessedData> {
        // The status code is not consulted. Any input with non-null inputData counts as success,
        // and null inputData becomes OTHER.
        val error = if (input.inputData == null) VerificationError(
            MediaVerificationError.OTHER,
            null
        ) else null

        return StepVerificationResult(error = error)
    }

    override fun mapInputProcessed(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<InputProcessedData> {
        val error = verificationErrorResponse.toVerificationError(null)
        // Data and error can both be set. When data is null, the result holds only the error,
        // which may itself be null.
        return verificationErrorResponse.data?.let {
            StepVerificationResult(it, error)
        } ?: run {
            StepVerificationResult(error = error)
        }
    }
}
