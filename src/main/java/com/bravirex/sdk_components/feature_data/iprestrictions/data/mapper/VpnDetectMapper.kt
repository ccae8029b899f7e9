/*
 * Turns the results of the VPN-detection step into StepVerificationResult values that never carry
 * data, only an optional error. mapInput judges an Input by its status code, while
 * mapInputProcessed builds its error from an InputProcessedResponse. Both attach
 * RestrictionErrorDetails holding the optional flag and the attempts left.
 */
package com.bravirex.sdk_components.feature_data.iprestrictions.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

class VpnDetectMapper: VerificationResultMapper<Nothing>() {

    override fun mapInput(input: Input): StepVerificationResult<Nothing> {
        // Only an exact 200 status counts as success. A null status or any other code, such as
        // 201, produces the VPN-detected error.
        val isSuccess = input.status?.code == 200
        val error = if (isSuccess) {
            null
        } else {
            VerificationError(
                MediaVerificationError.CONNECTION_DATA_VPN_DETECTED,
                ErrorDetails.RestrictionErrorDetails(
                    input.error?.optional ?: false,
                    input.error?.inputErrorDetail?.attemptsLeft ?: 0
                )
            )
        }
        return StepVerificationResult(null, error)
    }

    /**
     * Unlike mapInput, no status is checked here. The error kind comes from toVerificationError on
     * the response and is not fixed to the VPN code.
     */
    override fun mapInputProcessed(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<Nothing> {
        // A missing error or details object gives 0 attempts left, and a missing optional flag
        // gives false.
        val attemptsLeft = verificationErrorResponse.error?.details?.attemptsLeft ?: 0
        val optional = verificationErrorResponse.optional ?: false
        val verificationError = verificationErrorResponse.toVerificationError(
            ErrorDetails.RestrictionErrorDetails(
                optional,
                attemptsLeft
            )
        )
        // The data slot is always null because the result type is Nothing.
        return StepVerificationResult(null, verificationError)
    }
}
