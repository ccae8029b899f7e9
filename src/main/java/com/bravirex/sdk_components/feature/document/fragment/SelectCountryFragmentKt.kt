/*
 * Maps a Document subtype to its square icon drawable and its display label. Both functions cover
 * the same five subtypes and throw IllegalArgumentException for any other.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.content.Context
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency

fun getDocumentIcon(document: Document) = when (document) {
    is CustomDoc -> R.drawable.metamap_ic_custom_doc_square
    is DrivingLicense -> R.drawable.metamap_ic_driving_licence_square
    is NationalId -> R.drawable.metamap_ic_national_id_square
    is Passport -> R.drawable.metamap_ic_passport_square
    is ProofOfResidency -> R.drawable.metamap_ic_por_square
    else -> throw IllegalArgumentException("Unhandled document")
}

/**
 * NationalId prefers its own subtype title and falls back to the generic string only when that is
 * null, while CustomDoc shows its own name.
 */
fun getDocumentLabel(context: Context, document: Document) = when (document) {
    is CustomDoc -> document.name
    is DrivingLicense -> context.getString(R.string.metamap_label_drivers_license)
    is NationalId -> document.documentSubtypeTitle
        ?: context.getString(R.string.metamap_label_national_id)
    is Passport -> context.getString(R.string.metamap_label_passport)
    is ProofOfResidency -> context.getString(R.string.metamap_label_proof_of_address)
    else -> throw IllegalArgumentException("Unhandled document")
}
