/*
 * Converts a socket input-processing error into ErrorDetails by copying its text and attempts-left
 * fields. When the error has no details, both fields come out null.
 */
package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.socket.response.join_room.ErrorDetails
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedError

/**
 * Maps raw socket input processing error to [ErrorDetails].
 */
internal fun InputProcessedError.toErrorDetails(): ErrorDetails = this.details.let {
    ErrorDetails(
        text = it?.text,
        attemptsLeft = it?.attemptsLeft
    )
}
