/*
 * Defines the contract for turning either a local Input or a server InputProcessedResponse into a
 * StepVerificationResult, whose payload type each subclass chooses.
 */
package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

abstract class VerificationResultMapper<T> {
    abstract fun mapInput(input: Input): StepVerificationResult<T>
    abstract fun mapInputProcessed(inputProcessedResponse: InputProcessedResponse): StepVerificationResult<T>
}
