/*
 * Decoded token pair; both tokens have no default, so a body holding only the error key fails to
 * decode.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class NewAuthorizationTokenResponse(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("id_token")
    val idToken: String,
    @SerialName("error")
    val errorMessage: String? = null,
)
