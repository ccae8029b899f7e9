/*
 * Decodes electronic signature settings: the JSON "templates" object and acceptanceCriteria, each
 * left null when absent.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ElectronicSignatureResponse(
    @SerialName(value = "templates")
    val electronicSignatureTemplatesResponse: ElectronicSignatureTemplatesResponse? = null,
    val acceptanceCriteria : AcceptanceCriteria? = null
)
