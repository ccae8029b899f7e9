package com.bravirex.sdk_components.feature.webcontainer

/**
 * The message types the web step's page posts through AndroidBridge.postMessage, written like the
 * 'Handshake' type the SDK sends to the page.
 */
internal enum class JsToAndroidMessageType(val value: String) {
    HANDSHAKE("Handshake"),
    CLOSE("Close"),
    INTERRUPT("Interrupt"),
    ERROR("Error"),
    SKIP("Skip"),
}
