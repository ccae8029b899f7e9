/*
 * Serializable e-sign payload in which only readDetails is required; the other fields default to
 * null.
 */
package com.bravirex.sdk_components.feature_data.esign.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class ESignData(
    val fullName: String? = null,
    val readDetails: List<ESignReadDetails>,
    val signedAt: String? = null
)
