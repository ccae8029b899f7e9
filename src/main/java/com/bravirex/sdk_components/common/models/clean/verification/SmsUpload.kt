/*
 * Marks a step that takes a phone number with a confirmation code, keyed by that input id, and
 * records whether the step is optional.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmsUpload(
    val optional: Boolean,
) : VerificationStep(InputIdType.PHONE_NUMBER_WITH_CONFIRMATION_CODE.inputId), Parcelable
