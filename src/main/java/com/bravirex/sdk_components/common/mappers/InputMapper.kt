/*
 * Turns each socket input response into a domain Input, keeping the list order. Each item's error,
 * if any, goes through toErrorDetails and a code-specific rule for whether it is optional. Its
 * data pages and country code are copied, and its numeric status becomes an InputStatus. The
 * result is a new mutable ArrayList.
 */
package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.input.InputData
import com.bravirex.sdk_components.common.models.clean.input.InputDataPages
import com.bravirex.sdk_components.common.models.clean.input.InputError
import com.bravirex.sdk_components.common.models.clean.input.InputErrorDetail
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

/**
 * Maps socket [InputProcessedResponse] list to domain [Input] list.
 */
internal fun List<InputProcessedResponse>.toInputs(): ArrayList<Input> {
    val inputs: ArrayList<Input> = arrayListOf()
    forEach {
        val error = it.error
        // Item error
        val inputError: InputError? = if (error != null) {
            val errorDetails = error.toErrorDetails()
            val details = InputErrorDetail(
                text = errorDetails.text,
                attemptsLeft = errorDetails.attemptsLeft
            )
            // A null code becomes an empty string and takes the else branch. There the error is
            // always optional.
            when (val code = error.code.orEmpty()) {
                "connectionData.restricted" -> {
                    // optional unless the severity is critical
                    InputError(
                        code = code,
                        optional = error.severity != "critical",
                        inputErrorDetail = details
                    )
                }

                "connectionData.vpnDetected" -> {
                    // For a VPN detection error, the item's own optional flag decides, and it is
                    // treated as optional when that flag is null.
                    InputError(
                        code = code,
                        optional = it.optional ?: true,
                        inputErrorDetail = details
                    )
                }

                else -> {
                    InputError(code = code, optional = true, inputErrorDetail = details)
                }
            }
        } else null
        // Item data
        val itemData = it.data?.let { data ->
            InputData(
                inputDataPages = InputDataPages(frontSuccessful = data.inputDataPages?.front ?: false),
                countryCode = data.countryCode
            )
        }

        // For example, 200 maps to SUCCESS and 100 to IN_PROGRESS. Any other value, such as 400,
        // maps to ERROR.
        val itemStatus = when (it.status) {
            200 -> InputStatus.SUCCESS
            100 -> InputStatus.IN_PROGRESS
            else -> InputStatus.ERROR
        }
        // Every response must have an id. A null id throws NullPointerException, and no list is
        // returned.
        val input = Input(
            inputId = it.id!!,
            status = itemStatus,
            group = it.group,
            inputData = itemData,
            error = inputError
        )
        inputs.add(input)
    }
    return inputs
}
