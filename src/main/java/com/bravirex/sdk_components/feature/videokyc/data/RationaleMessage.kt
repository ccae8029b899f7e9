/*
 * A Parcelable description of one rationale page: an image, a message, optional primary and
 * secondary buttons, and an optional string resource for spannable text.
 */
package com.bravirex.sdk_components.feature.videokyc.data

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class RationaleMessage(
    @DrawableRes val imageRes: Int,
    @StringRes val message: Int,
    val primaryButtonData: RationaleFragmentButtonData? = null,
    val secondaryButtonData: RationaleFragmentButtonData? = null,
    @StringRes val spannableMessage: Int? = null
) : Parcelable
