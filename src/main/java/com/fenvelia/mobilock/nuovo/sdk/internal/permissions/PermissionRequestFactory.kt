package com.fenvelia.mobilock.nuovo.sdk.internal.permissions

import android.Manifest
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.models.PermissionRequest2

/**
 * The SDK's permission requests: the phone state (for the device report) and, for enrollment,
 * the phone state with a message when it is refused for good.
 */
object PermissionRequestFactory {
    fun create(): PermissionRequest2 = PermissionRequest2(arrayOf(Manifest.permission.READ_PHONE_STATE))

    fun enrollment(): PermissionRequest2 {
        val context = Nuovo.INSTANCE.context()
        return PermissionRequest2(
            arrayOf(Manifest.permission.READ_PHONE_STATE),
            isRationaleRequired = true,
            rationaleMessage = context.getString(R.string.info_permission_denied_permanently),
            isSettingsRequired = true,
            settingsMessage = context.getString(R.string.info_permission_denied_permanently)
        )
    }
}
