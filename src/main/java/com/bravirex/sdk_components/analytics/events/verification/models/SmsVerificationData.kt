package com.bravirex.sdk_components.analytics.events.verification.models

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * The "phoneVerification" step, as reported in verification events.
 */
internal class SmsVerificationData : SimpleUploadState("phoneVerification")
