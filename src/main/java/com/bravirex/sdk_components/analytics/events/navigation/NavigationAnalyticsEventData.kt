/*
 * Serializable payload pairing a screen name with a navigation-state string.
 */
package com.bravirex.sdk_components.analytics.events.navigation

import kotlinx.serialization.Serializable

@Serializable
data class NavigationAnalyticsEventData(
    val currentScreen: String,
    val navigationState: String
)
