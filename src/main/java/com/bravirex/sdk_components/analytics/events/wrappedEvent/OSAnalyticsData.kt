/*
 * Serializable OS name and version; the secondary constructor fixes the name to "android".
 */
package com.bravirex.sdk_components.analytics.events.wrappedEvent

import kotlinx.serialization.Serializable

@Serializable
class OSAnalyticsData(
    val name: String,
    val version: String
) {
    constructor(version: String) : this(name = "android", version = version)
}
