/*
 * Decides, each time a ping worker run hands off to it, whether pinging stays on the WorkManager
 * chain or moves to the ping alarm.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.workers

import com.fenvelia.mobilock.nuovo.sdk.internal.alarms.NuovoHeartbeatAlarm
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.SyncManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedTask

class AlarmSwitchTask : DelayedTask() {
    override fun run() {
        if (SyncManager.shouldSwitchToPingAlarm()) {
            Log2.info("Found that admin asked to use ping alarm and we still using worker, Switching to ping alarm")
            // Both worker names and the heartbeat are cancelled here; the else branch instead
            // keeps the chain going.
            NuovoPingWorker.cancelRuntimeWork()
            NuovoHeartbeatAlarm.scheduler.cancel()
            SyncManager.resetPreferencesOnSwitch()

        } else {
            NuovoPingWorker.scheduleNextPing()
        }
    }
}
