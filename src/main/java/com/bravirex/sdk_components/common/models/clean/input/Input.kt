package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only inputId is non-null; nested types must stay Parcelable for Parcelize.
 */
@Parcelize
data class Input(
    val inputId: String,
    val status: InputStatus?,
    val group: Int?,
    val inputData: InputData?,
    val error: InputError?,
) : Parcelable
