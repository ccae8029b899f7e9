/*
 * Creates the two push services through Robolectric, so their Hilt injection runs in create(), and
 * then calls them directly. firebase() puts key/value pairs into the Bundle that RemoteMessage
 * reads its data from. The first test counts the notifications posted to the shadowed
 * NotificationManager after each message. The second test compares the HMS service's injected
 * preferences with the singleton graph's by reference.
 */
package com.obvaza.app

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The push services, injected from the application's service component: a push that Zendesk
 * messaging claims is left to it; any other with data becomes a notification of the app.
 */
@RunWith(RobolectricTestRunner::class)
class PushServicesTest {
    /**
     * Each pair becomes a string extra; RemoteMessage exposes those extras as its data map.
     */
    private fun firebase(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })

    @Test
    fun anAppPushIsShownAndAMessagingPushIsLeftToZendesk() {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val notifications = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        service.onMessageReceived(firebase("smoochNotification" to "true", "title" to "Zendesk"))
        // A message carrying the smoochNotification flag posts nothing, so the count stays 0.
        assertEquals(0, shadowOf(notifications).allNotifications.size)

        service.onMessageReceived(firebase("screen" to "open-notification", "title" to "Pago", "body" to "Tu pago llegó"))
        // The count goes from 0 to 1: this message produced exactly one notification of the app.
        assertEquals(1, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun theHmsServiceIsInjectedWithTheGraphsPreferences() {
        val service = Robolectric.buildService(MyHmsMessageService::class.java).create().get()
        // === checks identity: the service received the graph's instance, not another
        // PreferencesImpl.
        assertTrue(service.preferences === ((service.application as ObvazaApplication).generatedComponent()
            as DaggerObvazaApplication_HiltComponents_SingletonC.SingletonCImpl).preferencesProvider.get())
    }
}
