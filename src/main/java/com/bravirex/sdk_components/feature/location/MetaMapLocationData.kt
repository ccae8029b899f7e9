/*
 * Holds one location report; coordinates, accuracy and browser may be null, and platform defaults
 * to android.
 */
package com.bravirex.sdk_components.feature.location

data class MetaMapLocationData(
    val lat: Double?,
    val long: Double?,
    val accuracyInMeter: Float?,
    val browser: String?,
    val device: String,
    val locationUpdateTime: Long,
    val platform: String = "android",
    val version: String
)
