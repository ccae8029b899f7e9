package com.fenvelia.mobilock.nuovo.sdk.internal.alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.location.LocationManagerHelper
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceLocation
import com.fenvelia.mobilock.nuovo.sdk.internal.models.LocationRequest
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import java.util.concurrent.TimeUnit

/**
 * Location collection (when the server asks for it and the user has consented): each run stores
 * the current location and sends the unsent ones to the server (locations.json).
 */
class LocationCollectionAlarm : BaseAlarm() {
    override fun onRunAsync(context: Context?, intent: Intent?) {
        val location = LocationManagerHelper.getInstance(context)?.lastKnownLocation()
        if (location != null) {
            DeviceLocation.saveLocations(
                DeviceLocation(location.latitude, location.longitude, "", location.hasAccuracy(), location.accuracy)
            )
        }
        try {
            val pending = DeviceLocation.getLatestFiftyLocations()
            if (pending.isNotEmpty()) {
                val response = Nuovo.INSTANCE.api().updateLocation(LocationRequest(pending))?.execute()
                if (response?.isSuccessful == true) {
                    DeviceLocation.updateStatus(pending, true)
                    DeviceLocation.deleteSyncedLocations()
                }
            }
        } catch (e: Exception) {
            Log2.error(e, "Exception while sending locations")
        }
        scheduleNext()
    }

    companion object {
        private const val REQUEST_CODE = 1004
        private val INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(30)

        private fun pendingIntent(flags: Int): PendingIntent? {
            val context = Nuovo.INSTANCE.context()
            return PendingIntent.getBroadcast(context, REQUEST_CODE,
                Intent(context, LocationCollectionAlarm::class.java), AlarmFlags.withImmutable(flags))
        }

        private fun scheduleAt(atMillis: Long) {
            val alarmManager = Nuovo.INSTANCE.context().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, atMillis,
                pendingIntent(PendingIntent.FLAG_UPDATE_CURRENT)!!)
        }

        fun isScheduled(): Boolean = pendingIntent(PendingIntent.FLAG_NO_CREATE) != null

        fun scheduleNext() = scheduleAt(System.currentTimeMillis() + INTERVAL_MILLIS)

        fun scheduleOneSecond() = scheduleAt(System.currentTimeMillis() + 1000L)

        fun cancelAlarm() {
            val intent = pendingIntent(PendingIntent.FLAG_NO_CREATE) ?: return
            (Nuovo.INSTANCE.context().getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(intent)
            intent.cancel()
        }
    }
}
