package com.bravirex.sdk_components.feature_data.document.domain.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must appear in decoded input, otherwise deserialization fails.
 */
@Serializable
internal data class DocConsents(
    val stepId: String,
    // Defaults to signed, but must always be present in the serialized form
    @Required
    val isConsentSigned: Boolean = true,
    val signedAt: String,
    val selectedCountry: String,
    val documents: List<String>
)
