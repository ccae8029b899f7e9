/*
 * Verification step for a biometry upload; it overrides inputId and also passes the same value to
 * VerificationStep.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BiometryUpload(
    val biometryType: BiometryType,
    override val inputId: String,
) : VerificationStep(inputId), Parcelable
