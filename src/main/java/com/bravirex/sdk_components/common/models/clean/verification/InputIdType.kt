/*
 * Maps each kind of verification input to the string id that steps carry as inputId.
 */
package com.bravirex.sdk_components.common.models.clean.verification

/**
 * Consent, e-signature and email steps take their id from here instead of from a constructor
 * parameter.
 */
enum class InputIdType(val inputId: String) {
    DOCUMENT_PHOTO("document-photo"),
    VOICE_VIDEO("voice-video"),
    SELFIE_VIDEO("selfie-video"),
    SELFIE_PHOTO("selfie-photo"),
    CUSTOM_DOCUMENT_PHOTO("custom-document-photo"),
    PHONE_NUMBER_WITH_CONFIRMATION_CODE("phone-number-with-confirmation-code"),
    EMAIL_ADDRESS_WITH_CONFIRMATION_CODE("email-address-with-confirmation-code"),
    ADDITIONAL_CONSENTS("additional-consents"),
    ELECTRONIC_SIGNATURE_WITH_FULL_NAME("electronic-signature-with-full-name"),
    GEOLOCATION_DATA("geolocation-data"),
    VIDEO_AGREEMENT("video-agreement"),
    /**
     * This string does not follow the constant's name, so deriving the id from name would give a
     * different value.
     */
    IDEMIA_WEB_CONFIG_ID("liveness-nist")
}
