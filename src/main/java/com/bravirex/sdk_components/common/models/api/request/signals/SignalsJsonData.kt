/*
 * Pairs a JSONObject payload with a name defaulting to trackSignals; unlike its neighbours, it is
 * not @Serializable.
 */
package com.bravirex.sdk_components.common.models.api.request.signals

import org.json.JSONObject

internal data class SignalsJsonData(
    val name: String = "trackSignals",
    val data: JSONObject,
)
