/*
 * Sends every event it receives to the socket manager under the fixed name trackActivity. Before
 * sending, the mapper turns the event into a JSONObject.
 */
package com.bravirex.sdk_components.analytics

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.AnalyticsDataMapper
import com.bravirex.sdk_components.analytics.events.DefaultAnalyticsDataMapper
import com.bravirex.sdk_components.analytics.events.Tracker
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.core.DependencyProvider

internal class SocketAnalyticsTracker(
    analyticsDataMapper: DefaultAnalyticsDataMapper
) : Tracker {
    private val analyticsDataMapper: AnalyticsDataMapper = analyticsDataMapper

    /**
     * Resolved lazily on the first track call. DependencyProvider.appModule must be set by then or
     * the !! throws, and the cast fails if the provided value is not a SocketManager.
     */
    private val socketManager: SocketManager by lazy {
        DependencyProvider.appModule!!.socketManager.value as SocketManager
    }

    override fun track(event: AnalyticEvent<*>) {
        socketManager.enqueueAnalytics(
            event = "trackActivity",
            analyticsData = analyticsDataMapper.toJson(analyticsEvent = event)
        )
    }

}
