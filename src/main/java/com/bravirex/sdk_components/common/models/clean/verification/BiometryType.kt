package com.bravirex.sdk_components.common.models.clean.verification

/**
 * The biometric step of a flow; id is the flow's "biometrics" pattern value.
 */
enum class BiometryType(val id: String) {
    NONE("none"),
    SELFIE("selfie"),
    SELFIE_VIDEO("liveness"),
    VOICE_LIVENESS("voice+liveness")
}
