/*
 * Serializable payload of a user-action event; userActionType holds JSON that is already built,
 * not a typed value.
 */
package com.bravirex.sdk_components.analytics.events.userAction

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class UserActionAnalyticsEventData(
    val userActionType: JsonElement,
    val currentScreen: String,
    val uiElement: String
)
