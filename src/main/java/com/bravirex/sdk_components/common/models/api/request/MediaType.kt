package com.bravirex.sdk_components.common.models.api.request

/**
 * An uploaded file's input: code is the inputId sent with it, multiPartKey the name of its file
 * part.
 */
enum class MediaType(val code: String, val multiPartKey: String) {
    DOCUMENT("document-photo", "document"),
    CUSTOM_DOCUMENT("custom-document-photo", "document"),
    SELFIE("selfie-photo", "selfie"),
    VIDEO_LIVENESS("selfie-video", "video"),
    VOICE_LIVENESS("voice-video", "video"),
    VIDEO_AGREEMENT("video-agreement", "video"),
    ESIGNATURE_IMAGE("electronic-signature-with-full-name", "signature")
}
