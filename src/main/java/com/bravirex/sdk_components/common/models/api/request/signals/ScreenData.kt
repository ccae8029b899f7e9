/*
 * Serializable screen width, height and brightness, stored as strings that default to null.
 */
package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.Serializable

@Serializable
internal data class ScreenData(
    val width: String? = null,
    val height: String? = null,
    val brightness: String? = null,
)
