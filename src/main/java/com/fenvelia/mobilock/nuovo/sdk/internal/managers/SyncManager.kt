package com.fenvelia.mobilock.nuovo.sdk.internal.managers

import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.alarms.NuovoPingAlarm
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.NuovoPingWorker
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.SyncSettingsWorker

/**
 * The heartbeat (ping) to the server: by default a WorkManager chain (NuovoPingWorker); the
 * settings can ask for the legacy AlarmManager one (NuovoPingAlarm) instead.
 */
object SyncManager {
    private const val KEY_FORCE_SYNC = "force_one_shot_sync"

    /** Starts the heartbeat of the chosen kind; pingNow sends a ping at once. */
    fun sync(pingNow: Boolean = false, postBoot: Boolean = false) {
        if (isPingWorkerEnabled()) {
            NuovoPingWorker.scheduleOneTime(pingNow, postBoot)
        } else {
            NuovoPingAlarm.scheduleAlarm(pingNow, postBoot)
        }
    }

    /** The worker is used unless the settings ask for the legacy ping alarm. */
    fun isPingWorkerEnabled(): Boolean = SyncSettings.settingsOnCallingThread?.shouldUsePingAlarm() != true

    fun shouldSwitchToPingAlarm(): Boolean = !isPingWorkerEnabled()

    fun switchToPingWorker() {
        NuovoPingAlarm.cancelAlarm()
        resetPreferencesOnSwitch()
    }

    /** Forgets the timing of the old heartbeat and starts the chosen one. */
    fun resetPreferencesOnSwitch() {
        PreferenceStore.remove("last_ping_worker_executed")
        PreferenceStore.remove("last_ping_alarm_ecevuted")
        sync(false, false)
    }

    /** Settings are usable once they carry a known device state. */
    fun isSettingsValid(settings: SyncSettings): Boolean = settings.currentDeviceState() != SyncSettings.UNKNOWN

    /** With a ping duration set, pings go out at that fixed interval only. */
    fun shouldUseFixedTimePingFlow(settings: SyncSettings): Boolean = settings.pingDuration() > 0

    /** A sync requested by a push is sent with the next heartbeat run. */
    fun forceOneShotSync() {
        if (PreferenceStore.getBoolean(KEY_FORCE_SYNC, false)) {
            PreferenceStore.put(KEY_FORCE_SYNC, false)
            SyncSettingsWorker.scheduleOneTimeSync()
        }
    }

    fun requestOneShotSync() = PreferenceStore.put(KEY_FORCE_SYNC, true)

    fun finishRun() {
        PreferenceStore.put("last_sync_run_finished", System.currentTimeMillis())
    }
}
