/*
 * Builds the "userAction" analytics event by turning its upload state into JSON and pairing it
 * with the current screen and UI element.
 */
package com.bravirex.sdk_components.analytics.events.userAction

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.serializer

class UserActionEvent(
    val uploadState: UploadState,
    val currentScreen: String,
    val uiElement: String

) : AnalyticEvent<UserActionAnalyticsEventData>(
    "userAction",
    serializer<UserActionAnalyticsEventData>()
) {
    /**
     * toJson is called every time data is created, not once at construction.
     */
    override fun createData(): UserActionAnalyticsEventData {
        return UserActionAnalyticsEventData(
            userActionType = uploadState.toJson(),
            currentScreen = currentScreen,
            uiElement = uiElement
        )
    }
}
