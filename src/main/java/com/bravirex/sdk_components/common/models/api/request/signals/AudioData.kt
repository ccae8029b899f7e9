/*
 * Serializable request model carrying the current audio output volume as optional text.
 */
package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.Serializable

@Serializable
internal data class AudioData(
    val currentAudioOutputVolume: String? = null
)
