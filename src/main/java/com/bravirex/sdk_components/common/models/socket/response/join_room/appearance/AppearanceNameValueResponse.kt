/*
 * Decodes one name/value pair; either field is null when the serialized input omits it.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room.appearance

import kotlinx.serialization.Serializable

@Serializable
internal data class AppearanceNameValueResponse(
    val name: String? = null,
    val value: String? = null,
)
