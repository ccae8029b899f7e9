/*
 * Parcelable holder for an optional taxpayer number that is null when not given.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocMetadata(val taxpayerNumber: String? = null) : Parcelable
