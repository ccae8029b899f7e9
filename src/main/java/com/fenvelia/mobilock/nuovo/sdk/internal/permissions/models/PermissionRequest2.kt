package com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models

/**
 * The permissions to ask for and what to tell the user when they are refused.
 */
class PermissionRequest2(
    val permissions: Array<String>,
    val isRationaleRequired: Boolean = false,
    val rationaleMessage: String? = null,
    val isSettingsRequired: Boolean = false,
    val settingsMessage: String? = null
)
