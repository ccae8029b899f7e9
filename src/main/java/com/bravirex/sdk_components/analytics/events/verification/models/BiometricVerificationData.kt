/*
 * Serializable payload for a biometric upload step and its biometry type.
 */
package com.bravirex.sdk_components.analytics.events.verification.models

import kotlinx.serialization.Serializable

@Serializable
internal class BiometricVerificationData(
    val name: String,
    val biometryType: String
) {

    /**
     * Fixes name to "biometryUpload", so callers pass only the type.
     */
    constructor(biometryType: String) : this(
        name = "biometryUpload",
        biometryType = biometryType
    )
}
