/*
 * Holds the names of the regular and bold fonts.
 */
package com.bravirex.metamap_sdk.metadata

import androidx.annotation.Keep

@Keep
data class FontConfig(
    val regularFontName: String,
    val boldFontName: String
)
