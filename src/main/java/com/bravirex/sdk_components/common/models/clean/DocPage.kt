package com.bravirex.sdk_components.common.models.clean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocPage<T : Document>(val document: T, val page: Int) : Parcelable {
    /**
     * Pages are numbered from 1, so only page 1 is first.
     */
    fun isFirstPage(): Boolean = page == 1

    /**
     * The first page, which carries the holder's photo, is face-checked and goes straight to
     * upload; a later page of a Brazilian national id first asks for the CPF.
     */
    fun requiresUpload(): Boolean = isFirstPage()
}
