/*
 * Produces a payload-free StepVerificationResult for the document hint skip step. A direct input
 * succeeds only when its status code is exactly HTTP 200. A processed-input message contributes
 * nothing but the error derived from it.
 */
package com.bravirex.sdk_components.feature_data.document.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse
import io.ktor.http.HttpStatusCode

class DocHintSkipMapper : VerificationResultMapper<Any>() {

    override fun mapInput(input: Input): StepVerificationResult<Any> {
        // A missing status gives null, which is not 200, so the input becomes an OTHER error just
        // like a 400 or 500 code would.
        val error = if (input.status?.code == HttpStatusCode.OK.value) null
        else VerificationError(MediaVerificationError.OTHER, null)

        return StepVerificationResult(error = error)
    }

    override fun mapInputProcessed(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<Any> {
        // The response's data field is ignored here, so callers get at most an error.
        val error = verificationErrorResponse.toVerificationError(null)

        return StepVerificationResult(error = error)
    }
}
