/*
 * Wraps LocationIntelligenceData under a single data property, so it serializes as a nested
 * object.
 */
package com.bravirex.sdk_components.feature_data.location.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationIntelligenceRequestBody(
    val data: LocationIntelligenceData
)
