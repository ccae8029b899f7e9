/*
 * Holds one serializable error entry whose fields all default to null, so missing keys still
 * decode.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class InputProcessedError(
    val code: String? = null,
    val severity: String? = null,
    val optional: Boolean? = null,
    val details: ErrorDetails? = null,
)
