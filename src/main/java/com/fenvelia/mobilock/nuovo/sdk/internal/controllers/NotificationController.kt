package com.fenvelia.mobilock.nuovo.sdk.internal.controllers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities.EULAActivity
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags

/**
 * The SDK's notifications: one channel, and notifications that open a web page (the EULA) when
 * tapped.
 */
object NotificationController {
    const val CHANNEL_ID = "nuovo_sdk"

    /** Creates the SDK's notification channel (Android 8 and later). */
    fun start() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = Nuovo.INSTANCE.context().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Device", NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    /** Shows a notification that opens the url in EULAActivity, which cancels it again. */
    fun show(id: Int, title: String?, message: String?, url: String?) {
        try {
            val context = Nuovo.INSTANCE.context()
            val intent = Intent(context, EULAActivity::class.java)
                .putExtra("url", url)
                .putExtra("notificationId", id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val pendingIntent = PendingIntent.getActivity(context, id, intent,
                AlarmFlags.withImmutable(PendingIntent.FLAG_UPDATE_CURRENT))
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
            NotificationManagerCompat.from(context).notify(id, notification)
        } catch (e: SecurityException) {
            Log2.error(e, "Notification permission not granted")
        }
    }
}
