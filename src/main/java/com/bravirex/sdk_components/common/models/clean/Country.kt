/*
 * Parcelable country entry whose toString returns only name, so anything that prints it shows the
 * plain name.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Country(
    val code: String,
    val name: String,
    val priority: Int,
    val eKyc: Boolean,
    val subtypes: List<DocumentSubtype>? = null
) : Parcelable {
    override fun toString(): String = name
}
