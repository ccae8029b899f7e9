/*
 * Decodes the join-room reply, reading the JSON keys flow, webContainerConfig and sdkConfig into
 * renamed properties.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only flow and webContainerConfig lack defaults, so decoding throws if either key is missing.
 */
@Serializable
internal data class JoinRoomResponse(
    val inputs: List<InputProcessedResponse>? = null,
    @SerialName("flow")
    val verificationFlowResponse: VerificationFlowResponse,
    @SerialName("webContainerConfig")
    val webContainerConfigs: List<WebContainerConfigResponse>,
    @SerialName("sdkConfig")
    val sdkConfigResponse: SdkConfigResponse? = null,
    val products: List<PrsProductResponse>? = null
)
