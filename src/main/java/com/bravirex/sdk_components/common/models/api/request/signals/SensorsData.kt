/*
 * Serializable record of four sensor availability flags, each nullable and null unless the caller
 * sets it.
 */
package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.Serializable

@Serializable
internal data class SensorsData(
    val isAccelerometerAvailable: Boolean? = null,
    val isGyroAvailable: Boolean? = null,
    val isMagnetometerAvailable: Boolean? = null,
    val isDeviceMotionAvailable: Boolean? = null,
)
