/*
 * Holds location-flow settings read from the JSON keys mandatory, accuracy and timeout.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any of the three keys is absent.
 */
@Serializable
data class LocationAccuracyParams(
    @SerialName("mandatory") val isLocationFlowMandatory: Boolean,
    @SerialName("accuracy") val locationAccuracy: Float,
    @SerialName("timeout") val timeOutInSeconds: Int,
)
