package com.fenvelia.mobilock.managers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.LockStateManager
import com.fenvelia.mobilock.nuovo.sdk.internal.models.LockSchedule
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.PermissionUtils
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.UnlockMethod
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.SyncSettingsWorker

/**
 * The scheduled lock: the lock schedule's next lock date is armed as an alarm, and when it fires
 * the device locks (also offline) and tells the server with the next sync.
 */
object LockManager {
    private const val REQUEST_CODE = 1003

    fun applyLockSchedule(schedule: LockSchedule) {
        LockSchedule.save(schedule)
        arm(schedule.nextLockDateInMillis())
    }

    /** Arms the alarm again from the stored schedule (after boot or a permission change). */
    fun reapply() {
        LockSchedule.loadOnSameThread()?.let { arm(it.nextLockDateInMillis()) }
    }

    private fun arm(atMillis: Long) {
        val context = Nuovo.INSTANCE.context()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = PendingIntent.getBroadcast(context, REQUEST_CODE, Intent(context, ScheduledLockReceiver::class.java),
            AlarmFlags.withImmutable(PendingIntent.FLAG_UPDATE_CURRENT))
        alarmManager.cancel(intent)
        if (atMillis <= System.currentTimeMillis()) return
        PreferenceStore.put("key_scheduled_lock_time", atMillis)
        if (PermissionUtils.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, atMillis, intent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, atMillis, intent)
        }
    }

    /** Locks the device when the scheduled lock time is reached. */
    class ScheduledLockReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log2.info("Scheduled lock time reached")
            val settings = SyncSettings.settingsOnCallingThread ?: return
            settings.setState(SyncSettings.LOCK_DEVICE)
            SyncSettings.save(settings)
            PreferenceStore.put("last_locked_by_scheduled_lock_time", System.currentTimeMillis())
            LockStateManager.update()
            SyncSettingsWorker.scheduleSyncWithReason(SyncSettings.LOCK_DEVICE, UnlockMethod.INACTIVITY_LOCK.reason())
        }
    }
}
