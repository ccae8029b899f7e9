/*
 * Groups optional UI overrides for language, colours and fonts. Every field defaults to null, and
 * @JvmOverloads lets Java callers pass only the leading arguments. Colours are packed ARGB ints.
 */
package com.bravirex.metamap_sdk.metadata

import androidx.annotation.ColorInt
import androidx.annotation.Keep

@Keep
data class UIConfig @JvmOverloads constructor(
    val fixedLanguage: MetamapLanguage? = null,
    @Deprecated("This property is deprecated")
    @ColorInt val buttonColor: Int? = null,
    @Deprecated("This property is deprecated")
    @ColorInt val buttonTextColor: Int? = null,
    @ColorInt val accentColor: Int? = null,
    @ColorInt val titleTextColor: Int? = null,
    @ColorInt val subtitleTextColor: Int? = null,
    @ColorInt val backgroundColor: Int? = null,
    @ColorInt val lineColor: Int? = null,
    val fontConfig: FontConfig? = null,
)
