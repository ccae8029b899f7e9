/*
 * Sealed, so every implementation must sit in this module and package. Country and region stay
 * mutable after creation.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcelable

sealed interface Document : Parcelable {
    val id: String
    val title: String?
    val type: String
    val isDoubleSided: Boolean
    var country: Country?
    var region: String?

    val attributes: Map<*, *>?
}
