package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id is non-null; nested types must stay Parcelable for Parcelize.
 */
@Parcelize
data class Input(
    val id: String,
    val status: InputStatus?,
    val group: Int?,
    val inputData: InputData?,
    val error: InputError?,
) : Parcelable
