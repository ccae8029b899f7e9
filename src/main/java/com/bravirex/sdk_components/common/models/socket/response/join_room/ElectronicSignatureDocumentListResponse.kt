/*
 * Pairs a document id with its original document; both JSON keys are required.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
internal data class ElectronicSignatureDocumentListResponse(
    val id : String,
    val originalDocument : ElectronicSignatureOriginalDocumentResponse
)
