/*
 * Parcelable record of a consent step's country, document list, signed flag and step id.
 */
package com.bravirex.sdk_components.common.models.clean.prefetch

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentData(
    val country: String,
    val documents: MutableList<String>,
    val isConsentSigned: Boolean,
    val stepId: String
): Parcelable
