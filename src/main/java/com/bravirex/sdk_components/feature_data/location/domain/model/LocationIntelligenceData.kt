/*
 * Serializable location payload with nullable accuracy and coordinates, plus device, version,
 * browser, platform and timestamp fields.
 */
package com.bravirex.sdk_components.feature_data.location.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationIntelligenceData(
    val accuracy: Float?,
    val latitude: Float?,
    val longitude: Float?,
    val device: String,
    val version: String,
    val browser: String,
    val timestamp: Long,
    val platform: String
) {
    /**
     * Fills browser with an empty string and platform with "android", so callers only supply
     * location, device, version and timestamp.
     */
    constructor(
        accuracy: Float?,
        latitude: Float?,
        longitude: Float?,
        device: String,
        version: String,
        timestamp: Long
    ) : this(
        accuracy = accuracy,
        latitude = latitude,
        longitude = longitude,
        device = device,
        version = version,
        browser = "",
        timestamp = timestamp,
        platform = "android"
    )
}
