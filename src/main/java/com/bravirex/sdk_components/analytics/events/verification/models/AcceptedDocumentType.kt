/*
 * Serializable model that writes its documentTypeId property under the key "id".
 */
package com.bravirex.sdk_components.analytics.events.verification.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class AcceptedDocumentType(
    @SerialName(value = "id")
    val documentTypeId: String
)
