package com.bravirex.sdk_components.common.models.clean

import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.sdk_config.SdkConfig
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.web_config.WebContainerConfig

/**
 * Groups the configuration received on joining: inputs, verification flow, web container
 * configurations and an optional SDK config.
 */
internal data class RoomJoined(
    val inputs: List<Input>,
    val verificationFlow: VerificationFlow,
    val webContainerConfig: List<WebContainerConfig>,
    val sdkConfig: SdkConfig?
)
