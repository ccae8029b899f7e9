/*
 * Nested details of that error; mode and both timestamps stay raw strings, and each is null when
 * absent.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateVerificationErrorResponseData(
    val mode: String? = null,
    val expiredAt: String? = null,
    val createdAt: String? = null,
)
