/*
 * Parcelable input error: code and optional are non-null, while the detail may be null.
 */
package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputError(
    val code: String,
    val optional: Boolean,
    val inputErrorDetail: InputErrorDetail?,
) : Parcelable {
    /**
     * Derived and not stored, so it is always the inverse of optional.
     */
    val required: Boolean get() = !optional
}
