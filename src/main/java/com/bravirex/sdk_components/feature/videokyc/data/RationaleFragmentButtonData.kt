/*
 * A Parcelable pair of a string resource label and an optional drawable resource for a button's
 * left icon.
 */
package com.bravirex.sdk_components.feature.videokyc.data

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class RationaleFragmentButtonData(
    @StringRes val label: Int,
    @DrawableRes val leftIcon: Int?
) : Parcelable
