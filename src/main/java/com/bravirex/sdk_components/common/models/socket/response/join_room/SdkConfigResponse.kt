/*
 * Decodes an optional privacy policy URI, which stays null when the key is absent.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class SdkConfigResponse(
    val privacyPolicyUri: String? = null
)
