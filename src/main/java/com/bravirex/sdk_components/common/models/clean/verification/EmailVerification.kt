/*
 * Email confirmation step with a fixed inputId, an optional flag, an attempt limit and a cool-down
 * value.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailVerification(
    val optional: Boolean,
    val attemptLimit: Int,
    val coolDown: Int,
) : VerificationStep(InputIdType.EMAIL_ADDRESS_WITH_CONFIRMATION_CODE.inputId), Parcelable {
    /**
     * The empty companion can act as a receiver for companion extension functions.
     */
    companion object
}
