/*
 * A Parcelable Document described by its own name, hints and page count. It has no title or
 * attributes, and its type is always "customDoc". Only country and region can change after it is
 * built.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomDoc(
    override val id: String,
    val name: String,
    val description: String,
    val skippable: Boolean,
    val hintImageUrls: List<String>,
    val pages: Int,
    val singleFile: Boolean,
    override var country: Country?,
    override var region: String?
) : Document, Parcelable {

    override val title: String?
        get() = null
    override val type: String
        get() = "customDoc"
    /**
     * Only exactly 2 pages counts as double-sided, so 1 or 3 pages gives false.
     */
    override val isDoubleSided: Boolean
        get() = pages == 2
    override val attributes: Map<*, *>?
        get() = null

    override fun toString(): String {
        return "CustomDoc(id=$id, name=$name, description=$description, skippable=$skippable, " +
                "hintImageUrls=$hintImageUrls, pages=$pages, singleFile=$singleFile, country=$country, region=$region)"
    }
}
