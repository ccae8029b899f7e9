package com.bravirex.sdk_components.common.models.clean

/**
 * Where a captured file came from, as reported in the MediaObtained analytics event.
 */
enum class MediaSource(val id: String) {
    NATIVE_CAMERA("nativeCamera"),
    GALLERY("gallery")
}
