/*
 * Decodes appearance settings as a list of name/value properties plus a boolean flag.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room.appearance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AppearanceResponse(
    @SerialName("properties")
    val appearancePropertiesResponse: List<AppearanceNameValueResponse>? = null,
    @SerialName("isDisplayedPoweredByMetamap")
    val shouldDisplayedPoweredByMetamap: Boolean? = null,
)
