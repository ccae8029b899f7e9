/*
 * Serializable Bluetooth request model whose nullable isAvailable flag is written under the key
 * "available".
 */
package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BlueToothData(
    @SerialName("available")
    val isAvailable: Boolean? = null
)
