/*
 * A "failed" simple upload state for email verification that also carries a retry count.
 */
package com.bravirex.sdk_components.analytics.events.email

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

internal class EmailCodeFailed(
    val retriesCount: Int
): SimpleUploadState("failed")
