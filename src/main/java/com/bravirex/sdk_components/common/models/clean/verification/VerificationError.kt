/*
 * Parcelable error that pairs a MediaVerificationError kind with ErrorDetails, which may be null.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerificationError(
    val type: MediaVerificationError,
    val details: ErrorDetails?
) : Parcelable
