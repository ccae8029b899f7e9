package com.bravirex.sdk_components.analytics.events.email

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * Email verification state "codeObtained".
 */
internal class EmailCodeObtained : SimpleUploadState("codeObtained")
