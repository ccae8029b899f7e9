/*
 * Models an electronic-signature verification step: the documents to sign and whether a touch
 * signature is required.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; every instance passes the full-name
 * electronic-signature input id to VerificationStep.
 */
@Parcelize
class ESignVerificationStep(
    val docsToSign: MutableList<DocToSign>,
    val isTouchSignRequired: Boolean,
) : VerificationStep(InputIdType.ELECTRONIC_SIGNATURE_WITH_FULL_NAME.inputId), Parcelable
