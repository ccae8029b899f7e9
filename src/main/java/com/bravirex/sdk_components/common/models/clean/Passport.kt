/*
 * Parcelable passport document with no attributes or title, marked single-sided unlike the ID and
 * licence.
 */
package com.bravirex.sdk_components.common.models.clean

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class Passport(
    override var country: Country? = null,
    override var region: String? = null
) : Document {

    override val id: String = "passport"

    override val attributes: Map<String, String>? = null

    override val type: String = "passport"

    override val title: String? = null

    /**
     * A body property outside the constructor, so it is not parcelled and stays false.
     */
    override val isDoubleSided: Boolean = false

}
