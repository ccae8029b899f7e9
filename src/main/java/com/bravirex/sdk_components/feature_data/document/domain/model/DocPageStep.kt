/*
 * Parcelable record tying a document page to its group number and its preview and file paths.
 */
package com.bravirex.sdk_components.feature_data.document.domain.model

import android.os.Parcelable

import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class DocPageStep<out T : Document>(
    val docPage: DocPage<*>,
    val group: Int,
    val previewPath: String,
    val filePath: String
) : Parcelable
