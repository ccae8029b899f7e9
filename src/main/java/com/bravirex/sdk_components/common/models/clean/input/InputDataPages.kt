/*
 * Parcelable page result carrying a single non-null frontSuccessful flag.
 */
package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputDataPages(
    val frontSuccessful: Boolean,
) : Parcelable
