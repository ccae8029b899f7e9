package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application

/**
 * Source for the root check of VerificationActivity.
 */
class RootInfo(commonInfo: CommonInfo) {
    val application: Application = commonInfo.application
}
