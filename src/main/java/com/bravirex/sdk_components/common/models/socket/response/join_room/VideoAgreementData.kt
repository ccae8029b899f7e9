/*
 * Decodes a JSON object into three required fields, renaming the script key to videoConsentText.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoAgreementData(
    @SerialName("script")
    val videoConsentText: String,
    val textMatching: Float,
    val language: String
)
