/*
 * Lists the supported UI languages. Each carries a two-letter code in `id`, which only this module
 * can read.
 */
package com.bravirex.metamap_sdk.metadata

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class MetamapLanguage(internal val id: String) : Parcelable {
    GERMAN("de"),
    ENGLISH("en"),
    SPANISH("es"),
    FRENCH("fr"),
    ITALIAN("it"),
    PORTUGUESE("pt"),
    RUSSIAN("ru"),
    TURKISH("tr"),
    POLISH("pl"),
    THAI("th");

    companion object
}
