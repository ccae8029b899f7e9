/*
 * Serializable counterpart of DocMetadata, whose taxpayerNumber defaults to null when the field is
 * absent.
 */
package com.bravirex.sdk_components.common.models.clean

import kotlinx.serialization.Serializable

@Serializable
data class DocMetadataDto(val taxpayerNumber: String? = null)
