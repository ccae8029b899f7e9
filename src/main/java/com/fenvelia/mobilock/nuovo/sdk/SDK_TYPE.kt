package com.fenvelia.mobilock.nuovo.sdk

/**
 * How the SDK controls the device: through Knox, as device owner, or as device admin only.
 */
enum class SDK_TYPE {
    KNOX,
    DEVICE_OWNER,
    DEVICE_ADMIN
}
