/*
 * Contract for turning any analytics event into a JSONObject for sending.
 */
package com.bravirex.sdk_components.analytics.events

import org.json.JSONObject

interface AnalyticsDataMapper {

    fun <T> toJson(analyticsEvent: AnalyticEvent<T>): JSONObject

}
