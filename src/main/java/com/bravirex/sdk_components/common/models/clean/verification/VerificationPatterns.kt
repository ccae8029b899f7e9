/*
 * Parcelable pair of flags that say whether the Brazilian and Colombian credit checks apply.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerificationPatterns(
    val brazilCreditCheck: Boolean,
    val colombianCreditCheck: Boolean
) : Parcelable
