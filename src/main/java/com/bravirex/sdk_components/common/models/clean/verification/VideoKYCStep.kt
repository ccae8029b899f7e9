/*
 * Video agreement verification step holding consent data, with its input id fixed from
 * InputIdType.VIDEO_AGREEMENT.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.videokyc.VideoKycFlowData
import kotlinx.parcelize.Parcelize

/**
 * Only consentData goes into the Parcel; the base input id is set again by the constructor on
 * unparceling.
 */
@Parcelize
class VideoKYCStep(val consentData: VideoKycFlowData) : VerificationStep(InputIdType.VIDEO_AGREEMENT.inputId), Parcelable
