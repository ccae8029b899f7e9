package com.bravirex.sdk_components.core.utils

/**
 * The build flavors of the SDK.
 */
enum class FlavorType {
    DEV,
    STAGE,
    PROD
}
