/*
 * Serializable request body that carries optional ESignData, null when not given.
 */
package com.bravirex.sdk_components.feature_data.esign.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal class ESignUploadRequestBody(
    val data: ESignData? = null
)
