package com.bravirex.sdk_components.common.models.clean.prs

/**
 * The input types the product handles, as the join-room data lists them under "inputs".
 */
internal data class PrsSettings(
    val inputTypes: List<String>
)
