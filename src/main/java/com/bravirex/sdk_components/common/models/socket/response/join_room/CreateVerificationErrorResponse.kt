/*
 * Error reply payload; every field defaults to null, so JSON that lacks any key still decodes, and
 * extra details sit in the nested data object.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateVerificationErrorResponse(
    val name: String? = null,
    val message: String? = null,
    val code: Int? = null,
    val data: CreateVerificationErrorResponseData? = null,
)
