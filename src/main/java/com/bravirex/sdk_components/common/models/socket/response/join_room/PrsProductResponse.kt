/*
 * Pairs a product name with its configuration, which arrives under the JSON key
 * webContainerConfig.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrsProductResponse(
    val name: String,
    @SerialName("webContainerConfig") val prsConfigResponse: PrsConfigResponse,
)
