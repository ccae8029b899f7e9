package com.bravirex.sdk_components.analytics.events.verification.models

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * The "emailVerification" step, as reported in verification events.
 */
internal class EmailVerificationData : SimpleUploadState("emailVerification")
