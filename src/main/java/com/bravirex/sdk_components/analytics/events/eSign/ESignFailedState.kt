package com.bravirex.sdk_components.analytics.events.eSign

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * E-sign upload state "failed".
 */
internal class ESignFailedState : SimpleUploadState("failed")
