/*
 * Decodes one custom document requirement from JSON with kotlinx.serialization, where @SerialName
 * maps JSON keys onto properties with different names.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present; JSON "type" fills id and "example"
 * fills hintImages.
 */
@Serializable
internal data class CustomDocumentResponse(
    @SerialName(value = "isSkippable")
    val skippable: Boolean,
    @SerialName(value = "example")
    val hintImages: CustomDocumentImagesResponse,
    @SerialName(value = "pages")
    val pages: Int,
    @SerialName(value = "isSingleFile")
    val singleFile: Boolean,
    @SerialName(value = "name")
    val name: String,
    @SerialName(value = "description")
    val description: String,
    @SerialName(value = "type")
    val id: String
)
