package com.bravirex.sdk_components.analytics.events.verification

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * Verification state "started".
 */
internal class VerificationStarted : SimpleUploadState("started")
