/*
 * Handles incoming Firebase pushes and refreshed Firebase tokens. Each push is first classified by
 * the Zendesk push helper. Messaging pushes are handed back to that helper to display. Other
 * pushes with a non-empty data map become a local notification, and the "screen" key picks which
 * destination it opens. That tap target is attached only when the injected preferences report a
 * logged-in user. Refreshed Firebase tokens are forwarded to Zendesk.
 */
package com.obvaza.app

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.main.MainActivity
import com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.random.Random
import obvaza.domain.preferences.Preferences
import zendesk.messaging.android.push.PushNotifications
import zendesk.messaging.android.push.PushResponsibility

/**
 * Hilt injects preferences before any callback runs, so isLoggedIn can be read in
 * onMessageReceived.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class MessagingService : Hilt_MessagingService() {

    /**
     * Set by Hilt before any callback runs; read only in the NOT_FROM_MESSAGING branch, to decide
     * whether the notification gets a tap target.
     */
    @Inject
    lateinit var preferences: Preferences

    @SuppressLint("MissingPermission")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("Mobile", "onMessageReceived: ${remoteMessage.data}")
        // Zendesk decides who owns the push from the data map alone; any result other than the two
        // branches below is silently dropped.
        when (PushNotifications.shouldBeDisplayed(remoteMessage.data)) {
            PushResponsibility.MESSAGING_SHOULD_DISPLAY -> {
                val data = remoteMessage.data
                PushNotifications.displayNotification(this, data)
                PushNotifications.setNotificationSmallIconId(R.drawable.ic_obvaza_white)
            }
            PushResponsibility.NOT_FROM_MESSAGING -> {
                val data = remoteMessage.data
                // A push with an empty data map, such as one that carries only a notification
                // payload, shows nothing here.
                if (remoteMessage.data.isEmpty())
                    return

                // Intent creation: deep linking setup
                val pendingIntent: PendingIntent = when (data["screen"]) {
                    "open-notification" -> {
                        NavDeepLinkBuilder(this)
                            .setGraph(R.navigation.home_navigation)
                            .setDestination(R.id.fragment_notifications)
                            .setComponentName(HomeActivity::class.java)
                            .createPendingIntent()
                    }
                    "pre-approved" -> {
                        NavDeepLinkBuilder(this)
                            .setGraph(R.navigation.home_navigation)
                            .setDestination(R.id.main_fragment)
                            .setComponentName(HomeActivity::class.java)
                            .createPendingIntent()
                    }
                    "mati-accepted" -> {
                        NavDeepLinkBuilder(this)
                            .setGraph(R.navigation.loan_verifications_status_navigation)
                            .setDestination(R.id.verificationStatusFragment)
                            .setComponentName(PreApprovedLoanActivity::class.java)
                            .createPendingIntent()
                    }
                    "denied-message" -> {
                        // The push's "description" value becomes the fragment's "description"
                        // argument; if the key is absent, a null string is stored.
                        val bundle = Bundle()
                        bundle.putString("description", data["description"])
                        NavDeepLinkBuilder(this)
                            .setGraph(R.navigation.home_navigation)
                            .setDestination(R.id.error_messages_fragment)
                            .setComponentName(HomeActivity::class.java)
                            .setArguments(bundle)
                            .createPendingIntent()
                    }
                    "nuovopay-information-start" -> {
                        NavDeepLinkBuilder(this)
                            .setGraph(R.navigation.preapproved_credit_navigation)
                            .setDestination(R.id.mobileConfigurationFragment)
                            .setComponentName(HomeActivity::class.java)
                            .createPendingIntent()
                    }
                    "bank-account-information" -> {
                        NavDeepLinkBuilder(this)
                            .setGraph(R.navigation.loan_verifications_status_navigation)
                            .setDestination(R.id.errorCardFragment)
                            .setComponentName(HomeActivity::class.java)
                            .createPendingIntent()
                    }
                    else -> {
                        // The fallback restarts MainActivity in a fresh task, clearing any
                        // existing one; because request code 0 is used with FLAG_UPDATE_CURRENT,
                        // every fallback notification shares one PendingIntent, which is updated
                        // in place.
                        val intent = Intent(this, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        // From Android 12 (S) a PendingIntent must state its mutability, so
                        // FLAG_MUTABLE is added only on those versions.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                        } else {
                            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                        }
                    }
                }

                // Title and body come from the "title" and "body" data keys, and a missing key
                // gives empty text; BigTextStyle lets a long body expand instead of being cut to
                // one line.
                val notificationBuilder =
                    NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.drawable.ic_obvaza_white)
                        .setContentTitle(remoteMessage.data["title"])
                        .setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.data["body"]))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setAutoCancel(true)

                // For a logged-out user the notification still appears but has no content intent,
                // so tapping it opens nothing.
                if (preferences.isLoggedIn)
                    notificationBuilder.setContentIntent(pendingIntent)

                // Since android Oreo notification channel is needed.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    val channelName: CharSequence = getString(R.string.channel_name)
                    val channelDescription = getString(R.string.channel_description)
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    val channel = NotificationChannel(
                        getString(R.string.default_notification_channel_id), channelName, importance
                    )

                    channel.description = channelDescription

                    val notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.createNotificationChannel(channel)
                }

                // The id is drawn from 0 to 99, so notifications usually stack, but two pushes
                // that draw the same id, say 42, leave only the later one visible.
                val notificationManager = NotificationManagerCompat.from(this)
                notificationManager.notify(
                    Random.nextInt(0, 100),
                    notificationBuilder.build()
                )
            }
            else -> {}
        }
    }

    /**
     * Zendesk needs the current token to keep sending messaging pushes to this device.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        PushNotifications.updatePushNotificationToken(token)
    }
}
