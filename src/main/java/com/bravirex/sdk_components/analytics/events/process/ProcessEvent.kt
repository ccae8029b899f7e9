/*
 * Builds the "processEvent" analytics event from a Stopped state. The state's JSON primitive
 * becomes the state field, and a fixed text fills details.
 */
package com.bravirex.sdk_components.analytics.events.process

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import kotlinx.serialization.json.JsonPrimitive

class ProcessEvent(processState: Stopped) :
    AnalyticEvent<ProcessStateAnalyticsEventData>(
        "processEvent",
        ProcessStateAnalyticsEventData.serializer()
    ) {
    private val processState:ProcessState = processState
    private val description = "SerializationException caught on Socket.JoinRoomCompleted"

    override fun createData(): ProcessStateAnalyticsEventData =
        ProcessStateAnalyticsEventData(
            state = processState.toJson() as JsonPrimitive,
            details = description
        )
}
