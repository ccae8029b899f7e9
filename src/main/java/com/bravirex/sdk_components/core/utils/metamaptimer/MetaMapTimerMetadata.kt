package com.bravirex.sdk_components.core.utils.metamaptimer

/**
 * A countdown of [totalTime] seconds that ticks every [tickInterval] seconds.
 */
data class MetaMapTimerMetadata(
    val totalTime: Int,
    val tickInterval: Int = 1
)
