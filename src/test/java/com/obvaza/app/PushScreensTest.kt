package com.obvaza.app

import android.app.NotificationManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.obvaza.app.SignedInSession.Companion.screen
import com.obvaza.app.SignedInSession.Companion.settle
import com.obvaza.app.SignedInSession.Companion.texts
import com.obvaza.app.ui.addcard.AddCardFragment
import com.obvaza.app.ui.addcard.ErrorCardFragment
import com.obvaza.app.ui.errormessages.ErrorMessagesFragment
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.mativerificationstatus.status.StatusSuccessFragment
import com.obvaza.app.ui.mobileconfiguration.MobileConfigurationFragment
import com.obvaza.app.ui.notifications.NotificationsFragment
import com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanActivity
import com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanTermsFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.firebase.messaging.RemoteMessage as FcmMessage
import com.huawei.hms.push.RemoteMessage as HmsMessage

/**
 * Tapping a push of either service opens the screen its "screen" names, in the activity that the
 * notification starts, with the push's description.
 */
@RunWith(RobolectricTestRunner::class)
class PushScreensTest {
    @get:Rule
    val loanApi = LoanApiRule()
    private val server get() = loanApi.server
    private lateinit var session: SignedInSession
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        session = SignedInSession(server, "5550100500").apply { register() }
        session.call("POST", "credit", """{"amount":2000}""")
    }

    private val denied = "Tu solicitud no fue aprobada"

    /** Posts the push, taps its notification and returns the screen that the activity shows. */
    private fun tap(hms: Boolean, screen: String): Pair<AppCompatActivity, Any?> {
        val data = mapOf("screen" to screen, "title" to "Obvaza", "body" to "Aviso", "description" to denied)
        app.getSystemService(NotificationManager::class.java).cancelAll()
        if (hms) {
            Robolectric.buildService(MyHmsMessageService::class.java).create().get()
                .onMessageReceived(HmsMessage(Bundle().apply { putString("data", JSONObject(data).toString()) }))
        } else {
            Robolectric.buildService(MessagingService::class.java).create().get()
                .onMessageReceived(FcmMessage(Bundle().apply { data.forEach { putString(it.key, it.value) } }))
        }
        val intent = shadowOf(notifications.allNotifications.single().contentIntent).savedIntents.last()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val host = if (activity is HomeActivity) R.id.frame_layout_body else R.id.main_nav_fragment
        settle { activity.screen(host)?.view != null }
        return activity to activity.screen(host)
    }

    @Test
    fun eachPushOpensItsScreen() {
        val expected = listOf(
            Triple(false, "open-notification", NotificationsFragment::class.java),
            Triple(false, "pre-approved", PreApprovedLoanTermsFragment::class.java),
            Triple(false, "denied-message", ErrorMessagesFragment::class.java),
            Triple(false, "nuovopay-information-start", MobileConfigurationFragment::class.java),
            Triple(false, "bank-account-information", ErrorCardFragment::class.java),
            Triple(true, "open-notification", NotificationsFragment::class.java),
            Triple(true, "pre-approved", PreApprovedLoanTermsFragment::class.java),
            Triple(true, "denied-message", ErrorMessagesFragment::class.java),
            Triple(true, "nuovopay-information-start", MobileConfigurationFragment::class.java),
            Triple(true, "bank-account-information", AddCardFragment::class.java),
        )
        for ((hms, screen, type) in expected) {
            val (activity, shown) = tap(hms, screen)
            assertTrue("${if (hms) "HMS" else "FCM"} $screen: $shown", type.isInstance(shown) && activity is HomeActivity)
        }
        assertTrue(texts(tap(true, "denied-message").first.window.decorView).contains(denied))
    }

    /** The identity check accepted: the verification's status moves on to its success screen; HMS opens the offer. */
    @Test
    fun theMatiAcceptedPushesOpenTheirScreensInTheOfferActivity() {
        session.call("POST", "hooks/verification", """{"phoneNumber":"5550100500","status":"VERIFIED"}""")
        val fcm = tap(false, "mati-accepted").first
        settle { fcm.screen(R.id.main_nav_fragment) is StatusSuccessFragment }
        val nav = (fcm.supportFragmentManager.findFragmentById(R.id.main_nav_fragment) as NavHostFragment).navController
        assertTrue("FCM: ${fcm.screen(R.id.main_nav_fragment)}", fcm is PreApprovedLoanActivity && fcm.screen(R.id.main_nav_fragment) is StatusSuccessFragment)
        assertEquals(R.id.verificationStatusFragment, nav.previousBackStackEntry?.destination?.id)

        val (hms, offer) = tap(true, "mati-accepted")
        assertTrue("HMS: $offer", hms is PreApprovedLoanActivity && offer is PreApprovedLoanTermsFragment)
    }
}
