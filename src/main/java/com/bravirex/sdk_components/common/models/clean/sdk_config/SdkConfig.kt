/*
 * Parcelable SDK settings that hold only a nullable privacy policy URI string.
 */
package com.bravirex.sdk_components.common.models.clean.sdk_config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SdkConfig(
    val privacyPolicyUri: String?,
) : Parcelable
