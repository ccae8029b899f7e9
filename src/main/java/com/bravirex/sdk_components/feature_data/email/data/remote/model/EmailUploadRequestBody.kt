/*
 * Serializable request body that wraps EmailUploadData with an input type string; both default to
 * null.
 */
package com.bravirex.sdk_components.feature_data.email.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal class EmailUploadRequestBody(
    val data: EmailUploadData? = null,
    val inputType: String? = null
)
