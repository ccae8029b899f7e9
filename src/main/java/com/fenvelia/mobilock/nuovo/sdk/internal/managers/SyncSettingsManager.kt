package com.fenvelia.mobilock.nuovo.sdk.internal.managers

import com.fenvelia.mobilock.managers.LockManager
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager

/**
 * Turns the settings the server sent into device state: stored flags, the lock state, the
 * policies and the lock schedule.
 */
object SyncSettingsManager {
    /** One settings row is kept, so the new settings take the stored row's id. */
    fun prepare(settings: SyncSettings): SyncSettings {
        SyncSettings.settingsOnCallingThread?.let { settings.id = it.id }
        return settings
    }

    fun apply(settings: SyncSettings?) {
        if (settings == null) return
        PreferenceStore.put("is_sms_unlock_enabled", settings.isSMSUnlockEnabled())
        PreferenceStore.put("is_sms_lock_enabled", settings.isSMSLockEnabled())
        settings.mEulaURL?.let { PreferenceStore.put("eula_url", it) }
        PreferenceStore.put("eula_message_on_first_account_add", settings.mEulaMessageOnFirstAccountAdd)
        PreferenceStore.put("show_eula_on_first_account_add", settings.mShowEulaMessageOnFirstAccountAdd)
        PreferenceStore.put("should_sync_location", settings.mLocationSyncSetting?.shouldSyncLocation() == true)
        DeviceStateManager.update()
        PolicyManager.applyPolicies(false, true)
        LockStateManager.update()
        settings.getLockSchedule()?.let { LockManager.applyLockSchedule(it) }
    }
}
