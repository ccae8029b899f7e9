/*
 * Enumerates the kinds of verification, each tied to a fixed hyphenated string id.
 */
package com.bravirex.sdk_components.common.models.clean.verification

enum class VerificationType(val id: String) {
    CONNECTION_DATA("connection-data"),
    DOCUMENT("document-photo"),
    CUSTOM_DOCUMENT("custom-document-photo"),
    SELFIE("selfie-photo"),
    /**
     * The constant name and the id differ here: LIVENESS carries "selfie-video", so code matching
     * on the string must use the id, not the name.
     */
    LIVENESS("selfie-video"),
    VOICE_LIVENESS("voice-video"),
    PHONE_VERIFICATION("phone-number-with-confirmation-code"),
    EMAIL_VERIFICATION("email-address-with-confirmation-code"),
    E_SIGN("electronic-signature-with-full-name"),
    ADDITIONAL_CONSENT("additional-consents"),
    LOCATION("geolocation-data"),
    VIDEO_AGREEMENT("video-agreement")
}
