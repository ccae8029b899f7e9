/*
 * Builds a VerificationError from a processed-input response, or returns null when the response
 * has no error; the code is resolved through MediaVerificationError.fromCode and errorDetails is
 * attached unchanged.
 */
package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

internal fun InputProcessedResponse.toVerificationError(
    errorDetails: ErrorDetails?
): VerificationError? =
    error?.let {
        VerificationError(
            MediaVerificationError.fromCode(error.code), errorDetails
        )
    }
