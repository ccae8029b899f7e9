/*
 * Pairs the signals with a verificationId; signalsData is written under the key mobileSignal, and
 * verificationId under its own property name.
 */
package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SignalsDataBody(
    val verificationId: String,
    @SerialName("mobileSignal") val signalsData: SignalsData
)
