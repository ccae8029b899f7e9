package com.bravirex.sdk_components.analytics.events.verification.models

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * The "consentVerification" step, as reported in verification events.
 */
internal class ConsentVerificationData : SimpleUploadState("consentVerification")
