package com.bravirex.sdk_components.common.models.analytics

/**
 * Analytics messages waiting for the stats socket, oldest first.
 */
internal class MetamapAnalyticsQueue<T> {
    val entries: MutableList<T> = java.util.Collections.synchronizedList(ArrayList())
}
