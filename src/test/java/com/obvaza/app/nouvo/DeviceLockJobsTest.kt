package com.obvaza.app.nouvo

import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.work.WorkManager
import com.fenvelia.mobilock.nuovo.sdk.EnrollmentStatus
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.NuovoEventListener
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.alarms.NuovoPingAlarm
import com.fenvelia.mobilock.nuovo.sdk.internal.component.NuovoDeviceAdmin
import com.fenvelia.mobilock.nuovo.sdk.internal.models.Message
import com.fenvelia.mobilock.nuovo.sdk.internal.permissions.PermissionHelperActivity
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities.BrowserAutoEnrollActivity
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities.NuovoHomeScreen
import com.obvaza.app.Legibility
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities.NuovoLauncher
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp.JsBridge
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp.WebAppEngine
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.SyncSettingsWorker
import com.google.gson.JsonParser
import com.leinardi.android.speeddial.FabWithLabelView
import com.obvaza.app.AppProcessRunner
import com.obvaza.app.R
import com.obvaza.app.ui.HomeFlowKit
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.ui.main.MainActivity
import com.obvaza.stubs.devicelock.DeviceLockServer
import com.obvaza.stubs.loanapi.LoanApiServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The device-lock SDK's jobs from the app's start (its providers, then the application), against
 * the SDK's server stand-in: the enrolment link, the lender's lock and the lock screen, the
 * offline unlock code, the refresh, the log upload, the Knox licence.
 */
@RunWith(AppProcessRunner::class)
class DeviceLockJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val hub = NuovoLibEventListener.INSTANCE
    private val seen = mutableListOf<String>()
    private lateinit var server: DeviceLockServer
    private lateinit var loanApi: LoanApiServer

    /** What the app's hub hands on to its listeners. */
    private val recorder = object : NuovoEventListener {
        override fun onDeviceLocked(): Intent? = null.also { seen += "locked" }
        override fun onDeviceUnLocked() { seen += "unlocked" }
        override fun onEnrollmentStatusUpdated(status: EnrollmentStatus?): Boolean { seen += "$status"; return true }
        override fun onLibraryInitialised() { seen += "initialised" }
        override fun postNewReminder(message: Message): Boolean = false
    }

    @Before
    fun setUp() {
        loanApi = LoanApiServer.start(2095)
        val keystore = Paths.get(javaClass.getResource("/sdk-tls.p12")!!.toURI())
        server = DeviceLockServer.start(InetSocketAddress(InetAddress.getByName("api.vendor.example"), 443), keystore, "changeit".toCharArray())
        // The phone is online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        hub.add(recorder)
        settle("the SDK initialised") { runCatching { Nuovo.instance().isDeviceReadyForEnrollment() }.isSuccess }
    }

    @After
    fun tearDown() {
        hub.remove(recorder)
        hub.updateContext(null)
        server.stop()
        loanApi.stop()
    }

    @Test
    fun theEnrolmentLinkEnrolsThePhoneAfterTheAdminConsent() {
        enrol()

        assertTrue(Nuovo.instance().isEnrolled())
        assertTrue(server.device().enrolled)
        val statuses = EnrollmentStatus.values().map { it.name }
        assertEquals(listOf("IN_PROGRESS", "ENROLLED"), seen.filter { it in statuses }.distinct())
    }

    @Test
    fun aSignedInCustomerTakesTheEnrolmentLinkOnToHome() {
        loanApi.stop()
        val customer = HomeFlowKit().signIn()
        loanApi = customer.server
        try {
            enrol(signedIn = true)
        } finally {
            customer.kit.shutdown()
        }
        assertTrue(server.device().enrolled)
    }

    @Test
    fun aPingAlarmWhileTheWorkerIsInUseIsNotArmedAgain() {
        NuovoPingAlarm().onRunAsync(app, Intent())
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.none { shadowOf(it.operation).savedIntent.component?.className == NuovoPingAlarm::class.java.name })
    }

    @Test
    fun aManagedUrlLinkEnrolsWithTheTokenItCarries() {
        enrol("auto_managed_url") { "https://api.vendor.example/enroll?token=$it" }

        assertTrue(Nuovo.instance().isEnrolled())
        assertTrue(server.device().enrolled)
    }

    @Test
    fun theLendersLockShowsTheLockScreenWhereBackIsSwallowed() {
        enrol()

        val lockScreen = lockFromServer()
        lockScreen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        lockScreen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(lockScreen.isFinishing)
        assertTrue(Nuovo.instance().isLocked())
        assertEquals("https://api.vendor.example/pages/lock.html", shadowOf(engine(lockScreen)).lastLoadedUrl)
        assertEquals(emptyList<String>(), Legibility.problems(lockScreen.window.decorView))
    }

    @Test
    fun anOfflineCodeUnlocksOnceAndIsRefusedTheSecondTime() {
        enrol()
        val code = server.issueUnlockCode()
        val page = shadowOf(engine(lockFromServer())).getJavascriptInterface("nuovo") as JsBridge
        settle("the lock page's settings") { page.getLockScreenSettings()?.contains(code) == true }

        // The lock page's check, then its unlock; the phone reports it with the two syncs it asks for.
        assertFalse(page.isCodeUsed(code))
        val syncs = syncs().size
        page.unlockWithAutoLock(null, -1L, code)
        settle("the unlock synced") { syncs().let { all -> all.size >= syncs + 2 && all.all { it.state.isFinished } } }
        assertTrue("unlocked" in seen)
        assertFalse(Nuovo.instance().isLocked())
        assertEquals("unlock_by_code", server.device().reports.last().get("device_state_reason").asString)

        lockFromServer()
        assertTrue(page.isCodeUsed(code))
        assertTrue(Nuovo.instance().isLocked())
    }

    @Test
    fun aRefreshOnTheLockScreenPicksUpTheLendersUnlockAndSettings() {
        enrol()
        val lockScreen = lockFromServer()
        // The lender unlocks the phone and asks for its location; the phone misses the message.
        server.setState(0)
        server.changeSettings(JsonParser.parseString("""{"sync_location": {"sync": true, "duration": 1800}}""").asJsonObject)

        tapOnSpeedDial(lockScreen, R.id.speed_refresh)
        settle("unlocked") { "unlocked" in seen }

        assertFalse(Nuovo.instance().isLocked())
        assertTrue(PreferenceStore.getBoolean("should_sync_location"))
    }

    @Test
    fun theLockScreenUploadsTheLogsUnderTheDevicesId() {
        enrol()

        tapOnSpeedDial(lockFromServer(), R.id.speed_upload_logs)

        settle("the logs uploaded") { server.device().logBytes > 0 }
    }

    @Test
    fun theKnoxLicenceOnASamsungPhoneEndsRefused() {
        enrol()
        ShadowBuild.setManufacturer("samsung")

        // After a reboot the SDK starts again, now with the Knox policy, and asks for the licence.
        NuovoDeviceAdmin().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        settle("the SDK restarted with Knox") { PolicyManager.primaryDevicePolicy()?.type() == "KNOX" }
        assertTrue(Nuovo.instance().activateKnoxLicense())
        settle("the licence answered") { !PreferenceStore.getBoolean("is_license_activated", true) }

        assertEquals(1, server.device().licenceKeys.size)
        assertFalse(Nuovo.instance().isKnoxActivated())
    }

    /**
     * The enrolment link, opened in the browser, starts the SDK's activity, which asks for the phone
     * state and opens the app; the hub's consent dialog asks for the device admin; granted, the
     * enrolment goes on when the app is back in front.
     */
    private fun enrol(extra: String = "auto_enrollment_code", signedIn: Boolean = false, value: (String) -> String = { it }) {
        val link = Intent.parseUri("intent://enroll#Intent;scheme=obvazanuovo;package=${app.packageName};" +
            "S.$extra=${Uri.encode(value(server.issueEnrollmentCode()))};end", Intent.URI_INTENT_SCHEME)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        link.component = ComponentName(target.packageName, target.name)
        val browserEnrol = Robolectric.buildActivity(BrowserAutoEnrollActivity::class.java, link).setup().get()

        val helper = Robolectric.buildActivity(PermissionHelperActivity::class.java, started(PermissionHelperActivity::class.java.name)).setup().get()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        helper.onRequestPermissionsResult(1111, arrayOf(Manifest.permission.READ_PHONE_STATE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(browserEnrol.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java.name)).setup()
        // A signed-in customer goes on to home with the link, and the consent shows there.
        val screen = if (signedIn) Robolectric.buildActivity(HomeActivity::class.java, started(HomeActivity::class.java.name)).setup() else main
        // The consent follows the session check (the sign-in screen's helper may show before it), on
        // the screen that stays.
        fun consent() = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
            dialog is AlertDialog && dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === screen.get() }
        } as AlertDialog?
        settle("the consent dialog") { consent() != null }
        consent()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val request = started(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        @Suppress("DEPRECATION")
        val admin = request.getParcelableExtra<ComponentName>(DevicePolicyManager.EXTRA_DEVICE_ADMIN)!!
        assertEquals(NuovoDeviceAdmin::class.java.name, admin.className)
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(admin)
        screen.pause().resume()
        settle("enrolled") { "ENROLLED" in seen && Nuovo.instance().isEnrolled() }
    }

    /** The lender locks the phone; the push service delivers the server's message. */
    private fun lockFromServer(): NuovoHomeScreen {
        server.setState(1)
        app.sendBroadcast(Intent("pushy.me").setPackage(app.packageName))
        settle("locked") { Nuovo.instance().isLocked() }
        Robolectric.buildActivity(NuovoLauncher::class.java, started(NuovoLauncher::class.java.name)).setup()
        return Robolectric.buildActivity(NuovoHomeScreen::class.java, started(NuovoHomeScreen::class.java.name)).setup().get()
    }

    private fun syncs() = WorkManager.getInstance(app).getWorkInfosByTag(SyncSettingsWorker::class.java.name).get()

    private fun tapOnSpeedDial(lockScreen: NuovoHomeScreen, action: Int) {
        val speedDial = lockScreen.speedDialView!!
        speedDial.open()
        speedDial.findViewById<FabWithLabelView>(action).fab.performClick()
    }

    /** The lock screen's web view, which shows the lock page. */
    private fun engine(lockScreen: NuovoHomeScreen): WebAppEngine = find(lockScreen.window.decorView) as WebAppEngine

    private fun find(view: View): View? = when (view) {
        is WebAppEngine -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /** The next activity started with the class or action, waiting for it. */
    private fun started(name: String): Intent {
        var found: Intent? = null
        settle("$name started") {
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == name || it.action == name }
            found != null
        }
        return found!!
    }

    private fun settle(what: String, until: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!until()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what; the hub saw $seen")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
