/*
 * Decodes required icon and translations URI strings, plus optional params that stay null when
 * absent.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class PrsStepResponse(
    val iconUri: String,
    val translationsUri: String,
    val params: String? = null
)
