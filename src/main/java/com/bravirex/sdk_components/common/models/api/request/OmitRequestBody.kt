package com.bravirex.sdk_components.common.models.api.request

import kotlinx.serialization.Serializable

/**
 * Body of a document omission: its type and description. Keys are the property names.
 */
@Serializable
internal data class OmitRequestBody(
    val omitType: String,
    val omitTypeOther: Int,
    val omitDescription: String
)
