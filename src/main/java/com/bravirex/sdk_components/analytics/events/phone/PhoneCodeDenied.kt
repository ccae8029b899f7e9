/*
 * Upload state labelled "codeDenied" that carries the code retry count PhoneVerificationEvent
 * reports.
 */
package com.bravirex.sdk_components.analytics.events.phone

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

class PhoneCodeDenied(
    val codeRetriesCount: Int,
) : SimpleUploadState("codeDenied")
