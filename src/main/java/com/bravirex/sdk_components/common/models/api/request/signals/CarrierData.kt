/*
 * Optional mobile carrier details that are serialized into a request body.
 */
package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, and the country code is serialized under the name isocc.
 */
@Serializable
internal data class CarrierData(
    val isVoip: Boolean? = null,
    val name: String? = null,
    @SerialName("isocc")
    val isoCountryCode: String? = null
)
