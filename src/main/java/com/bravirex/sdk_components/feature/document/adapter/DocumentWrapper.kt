/*
 * Pairs a document with the mutable selection flag that the adapters read and flip.
 */
package com.bravirex.sdk_components.feature.document.adapter

import com.bravirex.sdk_components.common.models.clean.Document

data class DocumentWrapper(
    val document: Document,
    var isSelected: Boolean = false,
)
