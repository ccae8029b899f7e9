/*
 * Holds a required list of input strings, decoded with kotlinx.serialization; decoding fails if
 * the key is missing.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class PrsSettingsResponse(
    val inputs: List<String>
)
