/*
 * Holds the global tracker list, and dispatchEvent hands each event to every registered tracker.
 */
package com.bravirex.sdk_components.analytics.events

object Analytics {
   internal val trackers = arrayListOf<Tracker>()
}

 fun dispatchEvent(event: AnalyticEvent<*>) =
    Analytics.trackers.forEach { it.track(event) }
