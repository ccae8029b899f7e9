/*
 * Parcelable error detail whose text and attemptsLeft are both nullable and have no defaults.
 */
package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputErrorDetail(
    val text: String?,
    val attemptsLeft: Int?,
) : Parcelable
