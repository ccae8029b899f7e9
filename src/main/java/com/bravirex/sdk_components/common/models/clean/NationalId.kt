/*
 * Parcelable national-ID document that can carry a subtype and metadata, turning them into an
 * attributes map and a JSON title.
 */
package com.bravirex.sdk_components.common.models.clean

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Parcelize
internal data class NationalId(
    override var country: Country? = null,
    override var region: String? = null,
    val documentSubtypeTitle: String? = null,
    val documentSubtypeId: String? = null,
    val metadata: DocMetadata? = null
) : Document {

    override val id: String = "national-id"

    override val isDoubleSided: Boolean = true

    /**
     * Computed on each read: a subtype id "x" gives {"documentSubtype": "x"}, and no subtype gives
     * null.
     */
    override val attributes: Map<String, String>?
        get() {
            return documentSubtypeId?.let { mapOf("documentSubtype" to it) }
        }

    override val type: String = "nationalId"

    override val title: String?
        get() {
            // Null metadata gives a null title.
            return metadata?.let { dt ->
                val data = dt.taxpayerNumber?.let { number ->
                    DocMetadataDto(taxpayerNumber = number)
                }
                Json.encodeToString(data)
            }
        }
}
