/*
 * Parcelable driving-licence document whose only variable data is country and region; the fixed
 * id, type and two-sided flag mark it apart from other documents.
 */
package com.bravirex.sdk_components.common.models.clean

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class DrivingLicense(
    override var country: Country? = null,
    override var region: String? = null
) : Document {

    override val attributes: Map<String, String>? = null
    override val id: String = "driving-license"
    override val type: String = "drivingLicense"
    override val title: String? = null
    /**
     * Declared in the body, so Parcelize and data-class equality ignore it, and it is always true.
     */
    override val isDoubleSided: Boolean = true

}
