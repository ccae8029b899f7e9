/*
 * Wraps location settings as a verification step keyed by the geolocation input id, so it can be
 * written to a Parcel.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LocationIntelligenceStep(
    val locationIntelligenceFlowData: LocationIntelligenceFlowData
) : VerificationStep(InputIdType.GEOLOCATION_DATA.inputId), Parcelable
