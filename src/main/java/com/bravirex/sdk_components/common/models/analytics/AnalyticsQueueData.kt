package com.bravirex.sdk_components.common.models.analytics

/**
 * One queued analytics message: its payload and the socket event it is sent under.
 */
internal class AnalyticsQueueData(
    val data: Any,
    val eventName: String
)
