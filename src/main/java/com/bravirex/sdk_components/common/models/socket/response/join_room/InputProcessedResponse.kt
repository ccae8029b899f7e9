/*
 * Models one processed input decoded by kotlinx.serialization; every field defaults to null, so
 * missing JSON keys decode without error.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
class InputProcessedResponse(
    val id: String? = null,
    val status: Int? = null,
    val group: Int? = null,
    val optional: Boolean? = null,
    val data: InputProcessedData? = null,
    val error: InputProcessedError? = null
)
