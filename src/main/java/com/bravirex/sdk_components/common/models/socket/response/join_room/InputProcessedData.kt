/*
 * Holds the decoded state of one processed input, with every field nullable and defaulting to null
 * so that payloads missing keys still decode.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key "pages" fills inputDataPages, and every other property uses its own name as
 * its key.
 */
@Serializable
data class InputProcessedData(
    val inputId: String? = null,
    val documentType: String? = null,
    val isBackPageOptional: Boolean? = null,
    val isCompleted: Boolean? = null,
    val revisionDocumentType: String? = null,
    val revisionCountry: String? = null,
    val revisionDocumentSubType: String? = null,
    @SerialName("pages")
    val inputDataPages: InputDataPagesResponse? = null,
    val countryCode: String? = null,
)
