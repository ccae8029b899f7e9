/*
 * Holds what one preview row shows for a step: built-in steps set a drawable and a string
 * resource, while web steps set an icon URI and translated text instead.
 */
package com.bravirex.sdk_components.feature.start_verification

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep

data class VerificationStepDescription(
    val verificationStep: VerificationStep,
    @DrawableRes val image: Int? = null,
    @StringRes val description: Int? = null,
    val imageURI: String? = null,
    val translation: String? = null
)
