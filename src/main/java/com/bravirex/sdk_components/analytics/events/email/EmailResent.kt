package com.bravirex.sdk_components.analytics.events.email

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * Email verification state "resent".
 */
internal class EmailResent : SimpleUploadState("resent")
