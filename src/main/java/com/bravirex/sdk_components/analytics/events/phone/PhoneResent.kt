package com.bravirex.sdk_components.analytics.events.phone

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * Phone verification state "resent".
 */
class PhoneResent : SimpleUploadState("resent")
