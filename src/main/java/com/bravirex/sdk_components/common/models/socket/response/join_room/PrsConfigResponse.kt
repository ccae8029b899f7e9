/*
 * Describes a named, versioned build: its decoded configuration plus separate URI strings for
 * results, settings and step.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only buildConfig is renamed, and the other properties use their Kotlin names as JSON keys.
 */
@Serializable
data class PrsConfigResponse(
    @SerialName("buildConfig") val buildConfigResponse: PrsBuildConfigResponse,
    val buildName: String,
    val resultsBuildUri: String,
    val settingsBuildUri: String,
    val stepBuildUri: String,
    val version: String,
)
