/*
 * Parcelable subtype made of an id and a display title, listed optionally in Country.subtypes.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentSubtype(val id: String, val title: String) : Parcelable {
    override fun toString(): String {
        return "DocumentSubtype(id=$id, title=$title)"
    }
}
