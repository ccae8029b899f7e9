package com.bravirex.sdk_components.analytics.events.phone

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * Phone verification state "codeObtained".
 */
class PhoneCodeObtained : SimpleUploadState("codeObtained")
