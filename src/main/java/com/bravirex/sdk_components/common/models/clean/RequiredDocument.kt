package com.bravirex.sdk_components.common.models.clean

/**
 * A document paired with its position and a root flag.
 */
internal data class RequiredDocument(
    val index: Int,
    val isRoot: Boolean,
    val doc: Document
)
