package com.bravirex.sdk_components.common.models.clean.prs

/**
 * Inputs are typed Any, so equality depends on each element's own equals.
 */
internal data class PrsSettings(
    val inputs: List<Any>
)
