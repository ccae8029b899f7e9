package com.bravirex.sdk_components.analytics.events.navigation

/**
 * How a screen was shown: for the first time, or again after being restored.
 */
enum class NavigationState(val id: String) {
    OPENED("opened"),
    REOPENED("reopened")
}
