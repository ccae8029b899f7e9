/*
 * Holds the id and title of one document subtype within a country.
 */
package com.bravirex.sdk_components.common.models.socket.response.countries

import kotlinx.serialization.Serializable

@Serializable
internal data class DocumentSubtypeResponse(
    val id: String,
    val title: String,
)
