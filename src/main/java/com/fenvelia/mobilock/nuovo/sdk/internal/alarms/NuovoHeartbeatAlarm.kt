package com.fenvelia.mobilock.nuovo.sdk.internal.alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.NuovoPingWorker

/**
 * A repeating alarm that keeps the ping-worker chain alive: if WorkManager dropped the chain, the
 * next beat starts it again.
 */
class NuovoHeartbeatAlarm : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        NuovoPingWorker.scheduleOneTime(false, false)
    }

    object scheduler {
        private const val REQUEST_CODE = 1005

        private fun pendingIntent(flags: Int): PendingIntent? {
            val context = Nuovo.INSTANCE.context()
            return PendingIntent.getBroadcast(context, REQUEST_CODE,
                Intent(context, NuovoHeartbeatAlarm::class.java), AlarmFlags.withImmutable(flags))
        }

        fun isScheduled(): Boolean = pendingIntent(PendingIntent.FLAG_NO_CREATE) != null

        fun schedule() {
            val alarmManager = Nuovo.INSTANCE.context().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                android.os.SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent(PendingIntent.FLAG_UPDATE_CURRENT)!!)
        }

        fun cancel() {
            val intent = pendingIntent(PendingIntent.FLAG_NO_CREATE) ?: return
            (Nuovo.INSTANCE.context().getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(intent)
            intent.cancel()
        }
    }
}
