package com.bravirex.sdk_components.common.managers.socket

import kotlinx.serialization.Serializable

/**
 * The "connected" message: which inputs the client waits for, and how. Keys are the property names.
 */
@Serializable
internal data class InputsSocketData(
    val pollingEnabled: Boolean,
    val inputsData: List<Inputs>
)

/**
 * One input of the "connected" message.
 */
@Serializable
internal data class Inputs(
    val inputId: String,
    val pollingEnabled: Boolean,
    val continuousOCREnabled: Boolean,
    val documentRetakesEnabled: Boolean
)
