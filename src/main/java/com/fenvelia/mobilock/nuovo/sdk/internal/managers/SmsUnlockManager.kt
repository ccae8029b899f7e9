package com.fenvelia.mobilock.nuovo.sdk.internal.managers

import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.UnlockMethod
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.SyncSettingsWorker
import events.UnlockCodeEvent

/**
 * Unlock and lock codes sent by SMS. Only senders the settings white-list count; an unlock code is
 * what the unlock pattern's first group (or whole match) captures and goes to the lock screen, a
 * body matching the lock pattern locks the device.
 */
object SmsUnlockManager {
    fun processSms(body: String?, sender: String?) {
        if (body == null || sender == null) return
        val settings = SyncSettings.settingsOnCallingThread ?: return
        val senders = settings.getWhitelistedSmsSenders()
        if (senders.isNullOrEmpty() || senders.none { sender.endsWith(it) || it.endsWith(sender) }) {
            Log2.info("SMS from a sender that is not white-listed")
            return
        }
        if (PreferenceStore.getBoolean("is_sms_unlock_enabled", false)) {
            val code = match(settings.getUnlockValidationPattern(), body)
            if (code != null) {
                Nuovo.INSTANCE.bus().postSticky(UnlockCodeEvent(code))
                return
            }
        }
        if (PreferenceStore.getBoolean("is_sms_lock_enabled", false) &&
            match(settings.getLockValidationPattern(), body) != null) {
            SyncSettingsWorker.scheduleSyncWithReason(SyncSettings.LOCK_DEVICE, UnlockMethod.SMS_LOCK.reason())
            settings.setState(SyncSettings.LOCK_DEVICE)
            SyncSettings.save(settings)
            LockStateManager.update()
        }
    }

    private fun match(pattern: String?, body: String): String? {
        if (pattern.isNullOrEmpty()) return null
        val result = try {
            Regex(pattern).find(body)
        } catch (e: Exception) {
            Log2.error(e, "Invalid SMS pattern")
            null
        } ?: return null
        return result.groups[1]?.value ?: result.value
    }
}
