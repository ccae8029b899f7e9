/*
 * Pairs a PrsStep with the PrsSettings listing its input types.
 */
package com.bravirex.sdk_components.common.models.clean.prs

internal data class PrsBuildConfig(
    val step: PrsStep,
    val settings: PrsSettings
)
