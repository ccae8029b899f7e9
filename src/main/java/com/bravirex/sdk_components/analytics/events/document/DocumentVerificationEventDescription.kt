/*
 * Serializable payload of a document upload event, filled in by DocumentUploadEvent.createData.
 */
package com.bravirex.sdk_components.analytics.events.document

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Only uploadState and group are required; the other fields default to null, so a decoded payload
 * may omit them.
 */
@Serializable
class DocumentVerificationEventDescription(
    val uploadState: JsonElement,
    val group: Int,
    val documentType: String? = null,
    val documentName: String? = null,
    val pages: Int? = null,
    val country: String? = null,
    val region: String? = null,
    val pageId: String? = null,
    val documentSubtype: String? = null
)
