/*
 * Groups the step and settings parts of a build configuration, read from the JSON keys step and
 * settings.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrsBuildConfigResponse(
    @SerialName("step") val stepResponse: PrsStepResponse,
    @SerialName("settings") val settingsResponse: PrsSettingsResponse,
)
