package com.bravirex.sdk_components.common.models.clean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocPage<T : Document>(val document: T, val page: Int) : Parcelable {
    /**
     * Pages are numbered from 1, so only page 1 is first.
     */
    fun isFirstPage(): Boolean = page == 1

}
