package com.fenvelia.mobilock.nuovo.sdk.internal.controllers

import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.LockStateManager
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.CacheState
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.DeviceInfoWork
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.DevicePropertiesWorker
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.SyncSettingsWorker
import events.SyncSettingsResponseEvent

/**
 * The device's side of the server state: refreshing the settings, reporting the device, and the
 * local unlock made with a code on the lock screen.
 */
object DeviceController {
    /** Asks the server for the current settings (lock state and policies). */
    fun refresh() {
        SyncSettingsWorker.scheduleOneTimeSync()
    }

    /** A refresh the user asked for on the lock screen; offline it waits for the network. */
    fun requestRefresh() {
        if (CacheState.isOnline()) refresh() else Log2.info("Refresh requested while offline")
    }

    /** Reports the device information and properties again. */
    fun refreshDevice() {
        DeviceInfoWork.syncDeviceInfo(false)
        DevicePropertiesWorker.scheduleDevicePropertiesJob()
    }

    /**
     * Unlocks the device locally (a code entered offline): the stored state becomes unlocked with
     * the reason, and the lock is lifted. The server learns it with the next sync.
     */
    fun unlock(schedule: String?, reason: String?) {
        Log2.info("Unlocking the device locally, reason %s", reason)
        val settings = SyncSettings.settingsOnCallingThread
        if (settings != null) {
            settings.setState(SyncSettings.UNLOCK_DEVICE)
            reason?.let { settings.setReason(it) }
            SyncSettings.save(settings)
        }
        PreferenceStore.put("current_device_state", SyncSettings.UNLOCK_DEVICE)
        LockStateManager.update()
    }

    /** The settings of a sync arrived: screens showing the device state are told. */
    fun onEventMainThread(event: SyncSettingsResponseEvent) {
        Nuovo.INSTANCE.bus().post(event)
    }
}
