/*
 * Serializable request model holding a version string, preset to a fixed default.
 */
package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.Serializable

@Serializable
internal data class ApplicationData(
    val version: String = "3.37.1"
)
