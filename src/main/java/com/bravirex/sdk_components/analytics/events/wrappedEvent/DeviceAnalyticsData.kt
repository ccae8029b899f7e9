/*
 * Serializable device name and model for analytics payloads.
 */
package com.bravirex.sdk_components.analytics.events.wrappedEvent

import kotlinx.serialization.Serializable

@Serializable
class DeviceAnalyticsData(
    val name: String,
    val model: String
)
