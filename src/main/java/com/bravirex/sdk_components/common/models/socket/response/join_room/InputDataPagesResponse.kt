/*
 * Model holding one optional front flag.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * A missing front key decodes as null, not false.
 */
@Serializable
data class InputDataPagesResponse(
    val front: Boolean? = null
)
