/*
 * Decodes the allowed-region list; an absent key leaves it null rather than empty.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class IpValidationResponse(val allowedRegions: List<AllowedRegionsCountryResponse>? = null)
