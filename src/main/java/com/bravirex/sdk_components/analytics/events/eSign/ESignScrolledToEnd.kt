package com.bravirex.sdk_components.analytics.events.eSign

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * E-sign upload state "scrolledToEnd".
 */
internal class ESignScrolledToEnd : SimpleUploadState("scrolledToEnd")
