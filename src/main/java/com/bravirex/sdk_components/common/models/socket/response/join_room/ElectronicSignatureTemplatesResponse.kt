/*
 * Deserializable model pairing a list of order strings with electronic signature documents.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The documents property maps to the JSON key "list".
 */
@Serializable
internal data class ElectronicSignatureTemplatesResponse(
    val order: List<String>,
    @SerialName("list")
    val documents: List<ElectronicSignatureDocumentListResponse>
)
