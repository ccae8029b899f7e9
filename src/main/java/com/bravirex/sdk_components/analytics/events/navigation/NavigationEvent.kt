/*
 * Builds the "navigation" analytics event: createData copies the screen name and the
 * NavigationState's id into NavigationAnalyticsEventData. That payload is serialized with a
 * serializer from KClass.serializer(), which is why the file opts in to InternalSerializationApi.
 */
@file:OptIn(InternalSerializationApi::class)

package com.bravirex.sdk_components.analytics.events.navigation

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

class NavigationEvent(
    private val currentScreen: String,
    private val navigationState: NavigationState,
) : AnalyticEvent<NavigationAnalyticsEventData>(
    name = "navigation",
    serializer = NavigationAnalyticsEventData::class.serializer()
) {

    override fun createData(): NavigationAnalyticsEventData =
        NavigationAnalyticsEventData(
            currentScreen,
            navigationState.id
        )
}
