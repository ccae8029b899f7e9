/*
 * Parcelable holder for the consent text shown in the video KYC flow.
 */
package com.bravirex.sdk_components.common.models.clean.videokyc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoKycFlowData(val consentText: String): Parcelable
