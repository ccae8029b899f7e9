/*
 * Parcelable settings for a geolocation step: whether it is mandatory, the accuracy and the
 * timeout.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationIntelligenceFlowData(
    val isMandatory: Boolean,
    val accuracy: Float,
    val locationTimeOut: Int
) : Parcelable
