package com.bravirex.sdk_components.common.models.clean.ip_validation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * IP validation settings: the regions that are allowed.
 *
 * @property allowedRegions codes of the allowed regions.
 */
@Parcelize
data class IpValidation(
    val allowedRegions: List<String>
): Parcelable
