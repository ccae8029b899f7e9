/*
 * Document step with its acceptable documents, a group number and a flag for omitting the merit
 * block.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.Document
import kotlinx.parcelize.Parcelize

/**
 * copy() shares the mutable list, so mutating it changes equals and hashCode for every copy.
 */
@Parcelize
data class DocumentVerificationStep(
    val acceptableDocuments: MutableList<Document>,
    val group: Int,
    val isMeritBlockOmitable: Boolean,
    override val inputId: String,
) : VerificationStep(inputId), Parcelable
