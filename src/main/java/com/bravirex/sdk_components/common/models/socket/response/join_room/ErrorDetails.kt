/*
 * Optional error text plus a remaining-attempts count.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key may be missing.
 */
@Serializable
data class ErrorDetails(
    val text: String? = null,
    val attemptsLeft: Int? = null
)
