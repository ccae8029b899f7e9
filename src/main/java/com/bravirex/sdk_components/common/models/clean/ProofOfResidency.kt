/*
 * Parcelable proof-of-residency document, single-sided, holding its kind, country and region.
 */
package com.bravirex.sdk_components.common.models.clean

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ProofOfResidency(
    val porType: PorType? = null,
    override var country: Country? = null,
    override var region: String? = null,
) : Document {

    override val id: String = "proof-of-residency"

    /**
     * Attributes stay null even when porType is set, so the kind is not exposed here.
     */
    override val attributes: Map<String, String>? = null

    override val type: String = "proofOfResidency"

    override val title: String? = null

    override val isDoubleSided: Boolean = false

}
