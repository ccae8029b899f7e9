/*
 * Holds a step's icon and translations URIs; params may be null.
 */
package com.bravirex.sdk_components.common.models.clean.prs

internal data class PrsStep(
    val iconUri: String,
    val translationsUri: String,
    val params: String?
)
