/*
 * Receives messages posted by the web verification page and turns each known message type into a
 * state on the WebVerificationVm, reached through WebCallback. It sends analytics events for
 * start, failure and skip. The view model's timeout depends on the handshake branch calling
 * setHandshakeIsReceived.
 */
package com.bravirex.sdk_components.feature.webcontainer

import android.webkit.JavascriptInterface
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Failed
import com.bravirex.sdk_components.analytics.events.uploadState.Skipped
import com.bravirex.sdk_components.analytics.events.uploadState.Started
import com.bravirex.sdk_components.analytics.events.webVerification.WebVerificationEvent
import com.bravirex.sdk_components.feature.webcontainer.WebVerificationVm.State
import com.bravirex.sdk_components.feature.webcontainer.WebVerificationVm.WebCallback

internal class AndroidBridge(
    val webCallback: WebCallback,
    val verificationType: String,
) {

    /**
     * The annotation exposes this method to the page's JavaScript, and the WebView calls it on its
     * own background thread rather than the main thread.
     */
    @JavascriptInterface
    fun postMessage(messageType: String, payload: String?) {
        // A message type that matches none of these branches is ignored.
        when (messageType) {
            JsToAndroidMessageType.HANDSHAKE.value -> {
                webCallback.viewModel.setState(State.HandShake)
                webCallback.viewModel.setHandshakeIsReceived()
                dispatchEvent(WebVerificationEvent(Started(), verificationType))
            }

            JsToAndroidMessageType.CLOSE.value -> {
                // When the page closes itself, that counts as success.
                webCallback.viewModel.setState(State.Success)
            }

            JsToAndroidMessageType.INTERRUPT.value -> {
                webCallback.viewModel.setState(State.Interrupt)
            }

            JsToAndroidMessageType.ERROR.value -> {
                webCallback.viewModel.setState(State.Error)
                // A null payload becomes the text "null" through toString().
                dispatchEvent(
                    WebVerificationEvent(
                        Failed(0, "OTHER", payload.toString()),
                        verificationType
                    )
                )
            }

            JsToAndroidMessageType.SKIP.value -> {
                webCallback.viewModel.setState(State.Skip)
                dispatchEvent(WebVerificationEvent(Skipped(), verificationType))
            }
        }
    }
}
