/*
 * Parcelable error payloads for verification, limited to two subclasses, so when expressions over
 * them can be exhaustive.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ErrorDetails : Parcelable {
    @Parcelize
    data class VoiceLivenessErrorDetails(val text: String? = null) :
        ErrorDetails(), Parcelable

    /**
     * With its defaults, RestrictionErrorDetails() is not optional and has a tries count of zero.
     */
    @Parcelize
    data class RestrictionErrorDetails(
        val optional: Boolean = false,
        val triesCount: Int = 0
    ) : ErrorDetails(), Parcelable
}
