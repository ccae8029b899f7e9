/*
 * Parcelable record of a business name, merchant id and tags, with hand-written hashCode and
 * toString.
 */
package com.bravirex.sdk_components.common.models.clean.prefetch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes fields in constructor order, tags first, whatever order hashCode and toString
 * use.
 */
@Parcelize
internal data class TokenData(
    val tags: List<String>,
    val businessName: String,
    val merchantId: String,
) : Parcelable {

    // Field order in hashCode and toString is businessName, merchantId, tags.
    override fun hashCode(): Int =
        (businessName.hashCode() * 31 + merchantId.hashCode()) * 31 + tags.hashCode()

    override fun toString(): String =
        "TokenData(businessName=$businessName, merchantId=$merchantId, tags=$tags)"
}
