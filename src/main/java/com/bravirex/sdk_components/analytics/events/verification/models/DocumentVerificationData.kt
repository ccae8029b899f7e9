/*
 * Serializable payload for a document upload step, holding a group number and the accepted
 * document types.
 */
package com.bravirex.sdk_components.analytics.events.verification.models

import kotlinx.serialization.Serializable

@Serializable
internal class DocumentVerificationData(
    val name: String,
    val group: Int,
    val acceptedDocumentTypes: List<AcceptedDocumentType>
) {

    /**
     * Fixes name to "documentUpload"; takes the list before the group, unlike the primary
     * constructor.
     */
    constructor(acceptedDocumentTypes: ArrayList<AcceptedDocumentType>, group: Int) : this(
        name = "documentUpload",
        acceptedDocumentTypes = acceptedDocumentTypes,
        group = group
    )
}
