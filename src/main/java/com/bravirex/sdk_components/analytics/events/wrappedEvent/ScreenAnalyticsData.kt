/*
 * Serializable screen dimensions as integer width and height.
 */
package com.bravirex.sdk_components.analytics.events.wrappedEvent

import kotlinx.serialization.Serializable

@Serializable
class ScreenAnalyticsData(
    val width: Int,
    val height: Int
)
