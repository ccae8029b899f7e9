/*
 * Holds one allowed-region entry, whose country is null when the field is missing.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class AllowedRegionsCountryResponse(
    val country: String? = null,
)
