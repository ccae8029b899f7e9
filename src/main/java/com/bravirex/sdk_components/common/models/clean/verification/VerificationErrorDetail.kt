/*
 * Holds one nullable text for a verification error detail.
 */
package com.bravirex.sdk_components.common.models.clean.verification

data class VerificationErrorDetail(
    val text: String?
)
