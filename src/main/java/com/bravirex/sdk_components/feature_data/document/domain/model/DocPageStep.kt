package com.bravirex.sdk_components.feature_data.document.domain.model

import android.os.Parcelable

import com.bravirex.sdk_components.common.models.clean.DocPage

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class DocPageStep(
    val docPage: DocPage<*>,
    val group: Int,
    val previewPath: String,
    val filePath: String
) : Parcelable
