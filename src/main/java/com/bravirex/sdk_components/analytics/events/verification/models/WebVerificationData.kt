/*
 * Passes the given type string through as the state of SimpleUploadState.
 */
package com.bravirex.sdk_components.analytics.events.verification.models

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

internal class WebVerificationData(type: String) : SimpleUploadState(state = type)
