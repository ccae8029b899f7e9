package com.bravirex.sdk_components.common.models.api.request

import kotlinx.serialization.Serializable

/**
 * Body of a document skip: why the document is skipped. Keys are the property names.
 */
@Serializable
internal data class SkipDocRequestBody(
    val skipReason: String,
    val skipReasonOther: Int
)
