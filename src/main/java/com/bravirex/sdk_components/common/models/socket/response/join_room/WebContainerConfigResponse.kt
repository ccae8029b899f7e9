/*
 * Decodes a configuration object holding an input id, three URIs and an optional order.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing order decodes as null; the other four keys must be present.
 */
@Serializable
internal data class WebContainerConfigResponse(
    @SerialName("inputId")
    val inputID: String,
    @SerialName("iconUri")
    val iconURI: String,
    @SerialName("retrievingUri")
    val retrievingURI: String,
    @SerialName("translationUri")
    val translationURI: String,
    val order: String? = null
)
