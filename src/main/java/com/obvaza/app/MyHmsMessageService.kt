/*
 * Receives HMS push events for the app. New tokens are forwarded to PushNotifications. Each
 * incoming message is first offered to PushNotifications, which either displays it itself or
 * reports it as not its own. For those others with a non-empty data map, the service ensures a
 * channel on Android 8.0 and above, picks a tap target from the "screen" data value, and posts a
 * notification built from "title" and "body".
 */
package com.obvaza.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.main.MainActivity
import com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.random.Random
import obvaza.domain.preferences.Preferences
import zendesk.messaging.android.push.PushNotifications
import zendesk.messaging.android.push.PushResponsibility

@AndroidEntryPoint(HmsMessageService::class)
class MyHmsMessageService : Hilt_MyHmsMessageService() {

    @Inject
    lateinit var preferences: Preferences

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Keeps PushNotifications registered with the current token whenever HMS issues a new one.
        PushNotifications.updatePushNotificationToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("Mobile", "onMessageReceived: " + remoteMessage.dataOfMap)
        // The returned PushResponsibility picks the path: the library displays its own messages,
        // NOT_FROM_MESSAGING is built here, and any other value is ignored.
        when (PushNotifications.shouldBeDisplayed(remoteMessage.dataOfMap)) {
            PushResponsibility.MESSAGING_SHOULD_DISPLAY -> {
                // The library builds and posts this notification itself from the raw data map.
                PushNotifications.displayNotification(this, remoteMessage.dataOfMap)

                val icon = R.drawable.icon
                PushNotifications.setNotificationSmallIconId(
                    icon ?: R.drawable.nav_ic_bottom_home_selected
                )
            }
            PushResponsibility.NOT_FROM_MESSAGING -> {
                // An empty data map posts nothing, and this check runs before any channel or
                // intent work.
                if (remoteMessage.data.isEmpty()) {
                    return
                }
                var notificationManager: NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android 8.0 requires every notification to have a notificationChannel
                    // create new channel
                    val name = getString(R.string.channel_name)
                    val description = getString(R.string.channel_description)

                    // IMPORTANCE_DEFAULT matches the PRIORITY_DEFAULT set on the builder below,
                    // which older Android versions use instead of the channel.
                    val notificationChannel = NotificationChannel(
                        getString(R.string.notification_channel_id),
                        name,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationChannel.description = description

                    notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    // Creating a channel whose id already exists does not add a second one, so
                    // this runs on every message. The builder below posts to this same id.
                    notificationManager.createNotificationChannel(notificationChannel)
                }

                // Create a PendingContentIntent containing an Intent for the application
                var pendingContentIntent: PendingIntent
                // Each known screen value maps to a deep link that opens a destination of a
                // navigation graph inside the named activity. For example, "pre-approved" opens
                // loanDetailsWithTabs from the notifications graph within HomeActivity.
                when (remoteMessage.dataOfMap["screen"]) {
                    "open-notification" -> {
                        pendingContentIntent = NavDeepLinkBuilder(this)
                            .setGraph(R.navigation.notifications_nav_graph)
                            .setDestination(R.id.notifications)
                            .setComponentName(HomeActivity::class.java)
                            .createPendingIntent()
                    }
                    "nuovopay-information-start" -> {
                        pendingContentIntent = NavDeepLinkBuilder(this)
                            .setGraph(R.navigation.information_pay)
                            .setDestination(R.id.nuovopayInformationFragment)
                            .setComponentName(HomeActivity::class.java)
                            .createPendingIntent()
                    }
                    "bank-account-information" -> {
                        pendingContentIntent = NavDeepLinkBuilder(this)
                            .setGraph(R.navigation.add_bank_nav_graph)
                            .setDestination(R.id.bankAccountInformation)
                            .setComponentName(HomeActivity::class.java)
                            .createPendingIntent()
                    }
                    "pre-approved" -> {
                        pendingContentIntent = NavDeepLinkBuilder(this)
                            .setGraph(R.navigation.notifications_nav_graph)
                            .setDestination(R.id.loanDetailsWithTabs)
                            .setComponentName(HomeActivity::class.java)
                            .createPendingIntent()
                    }
                    "mati-accepted" -> {
                        // Unlike the other branches, this one launches PreApprovedLoanActivity
                        // with a destination from the add-bank graph.
                        pendingContentIntent = NavDeepLinkBuilder(this)
                            .setGraph(R.navigation.add_bank_nav_graph)
                            .setDestination(R.id.preApprovedLoanFragment)
                            .setComponentName(PreApprovedLoanActivity::class.java)
                            .createPendingIntent()
                    }
                    "denied-message" -> {
                        // The payload's description becomes the destination's "description"
                        // argument. If the key is absent, the stored value is null.
                        val bundle = Bundle().apply {
                            putString("description", remoteMessage.dataOfMap["description"])
                        }
                        pendingContentIntent = NavDeepLinkBuilder(this)
                            .setGraph(R.navigation.notifications_nav_graph)
                            .setDestination(R.id.weAreSorry)
                            .setArguments(bundle)
                            .setComponentName(HomeActivity::class.java)
                            .createPendingIntent()
                    }
                    else -> {
                        // Missing or unknown screen: open MainActivity in a fresh task
                        val mainActivityIntent = Intent(this, MainActivity::class.java)
                        // Together these flags clear any existing task so MainActivity starts as
                        // its root.
                        mainActivityIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // Request code 0 with FLAG_UPDATE_CURRENT means every fallback
                        // notification shares one PendingIntent, whose extras are replaced each
                        // time. Android 12 and above require a mutability flag, and FLAG_MUTABLE
                        // is the one given here.
                        pendingContentIntent = PendingIntent.getActivity(
                            this,
                            0,
                            mainActivityIntent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                            else
                                PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                }

                // A missing title or body leaves that field empty. Auto-cancel removes the
                // notification once it is tapped.
                val notificationBuilder =
                    NotificationCompat.Builder(
                        this,
                        getString(R.string.notification_channel_id)
                    )
                        .setSmallIcon(R.drawable.icon)
                        .setContentTitle(remoteMessage.dataOfMap["title"])
                        .setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.dataOfMap["body"]))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setAutoCancel(true)

                // Start the application when the Notification is touched
                if (preferences.isFirstLaunch()) {
                    // The tap target is attached only when isFirstLaunch returns true; otherwise
                    // the notification has no content intent.
                    notificationBuilder.setContentIntent(pendingContentIntent)
                }

                // Popup the notification
                NotificationManagerCompat.from(this).notify(
                    Random.nextInt(100),
                    notificationBuilder.build()
                )
            }
            else -> {
            }
        }
    }
}
