/*
 * Consent step whose inputId is fixed to the additional-consents constant, so only the consented
 * flag is parcelled.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ConsentVerificationStep(val consented: Boolean) :
    VerificationStep(InputIdType.ADDITIONAL_CONSENTS.inputId), Parcelable
