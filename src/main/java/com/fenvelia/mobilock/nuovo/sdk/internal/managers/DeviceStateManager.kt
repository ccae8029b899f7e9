package com.fenvelia.mobilock.nuovo.sdk.internal.managers

import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings

/**
 * Keeps the device state of the stored settings in current_device_state, which receivers read
 * without opening the database.
 */
object DeviceStateManager {
    fun update() {
        val settings = SyncSettings.settingsOnCallingThread ?: return
        PreferenceStore.put("current_device_state", settings.currentDeviceState())
    }
}
