/*
 * Parcelable base for verification steps, keyed by input id.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable

abstract class VerificationStep(
    open val inputId: String
) : Parcelable {
    var completed: Boolean = false
}
