/*
 * Top-level serializable body wrapping Data, whose field is optional and defaults to null.
 */
package com.bravirex.sdk_components.feature_data.document.domain.model

import kotlinx.serialization.Serializable

@Serializable
internal data class DocConsentRequestBody(val data: Data? = null)
