package com.bravirex.sdk_components

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.obvaza.app.AppStart
import com.obvaza.app.BaseFragment
import com.obvaza.app.databinding.FragmentStartMatiBinding
import com.obvaza.app.ui.HomeFlowKit
import com.obvaza.stubs.verificationapi.VerificationApiServer
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/**
 * The identity check as the customer runs it: a user signed in at the loan API stand-in opens the
 * app's verification screen and taps its MetaMap button; the verification activity that the button
 * starts runs against the verification service's stand-in, where the app's flow holds the steps
 * of [flow] (a flow as the client configures it on the vendor's side) and the web steps [webSteps].
 */
internal class VerificationKit(flow: String, webSteps: String = "[]") {
    val app = HomeFlowKit().signIn()
    val vendor: VerificationApiServer = VerificationApiServer.start(AppStart.vendorKeystore())
    private lateinit var started: ShadowActivity.IntentForResult
    private lateinit var controller: ActivityController<VerificationActivity>
    lateinit var activity: VerificationActivity

    init {
        vendor.setFlow(FLOW_ID, """{"flow":$flow,"webContainerConfig":$webSteps}""")
    }

    /** The app's process starts, the verification screen's button is tapped, and the SDK shows its [first] screen. */
    fun start(first: Int = R.id.startVerificationFragment): VerificationKit {
        // A new process holds no SDK state: none is left from an earlier test's verification.
        DependencyProvider.prefetchDataHolder.clear()
        AppStart.createProviders()
        app.launch()
        app.verification("NOT_VERIFIED")
        val mati = app.open(com.obvaza.app.R.id.navigation_mati)
        app.awaitStep("mati-configuration-information-start")
        // The button drops clicks within a second of the clock's start, as it drops double taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        @Suppress("UNCHECKED_CAST")
        (mati as BaseFragment<FragmentStartMatiBinding>).binding.btnMati.performClick()
        started = shadowOf(app.activity).nextStartedActivityForResult
        controller = Robolectric.buildActivity(VerificationActivity::class.java, started.intent).setup()
        activity = controller.get()
        await(first)
        return this
    }

    /** The start screen's continue: the flow's first step opens. */
    fun begin() = click(R.id.btnActionPrimary)

    /** The SDK's activity has finished: its result goes back to the app, as the system hands it on. */
    fun handBack(): Int {
        assertTrue(settle { activity.isFinishing })
        val result = shadowOf(activity).resultCode
        shadowOf(app.activity).receiveResult(started.intent, result, shadowOf(activity).resultIntent)
        app.settle()
        return result
    }

    val navController: NavController get() = Navigation.findNavController(activity, R.id.nav_host_fragment)

    /** The screen the nav host shows now. */
    val screen: Fragment?
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Settles until the destination [id] is shown (current, its screen resumed with its view), and fails if it never is. */
    fun await(id: Int) {
        val shown = settle { navController.currentDestination?.id == id && screen?.isResumed == true && screen?.view != null }
        assertTrue("shown: ${navController.currentDestination} ${screen?.view?.let { AppStart.texts(it) }}", shown)
    }

    fun <T : View> view(id: Int): T = screen!!.requireView().findViewById(id)

    /** A tap on the view [id] of the screen shown, a second after the last (buttons drop double taps). */
    fun click(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view<View>(id).performClick()
        settle { true }
    }

    /**
     * Runs the main looper until [until] holds (or [millis] pass); its clock moves on with the
     * real one, so frames and short delays run while the SDK's calls are answered on other threads.
     */
    fun settle(millis: Long = 20_000, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until()) return true
            Thread.sleep(20)
        }
        return until()
    }

    fun close() {
        if (::controller.isInitialized && !activity.isDestroyed) {
            if (!activity.isFinishing) activity.finish()
            // As the system ends a finishing activity: its pause closes the SDK's client (with its
            // pooled connections, which the next test's server would not answer) and socket.
            controller.pause().stop().destroy()
        }
        shadowOf(Looper.getMainLooper()).idle()
        vendor.stop()
        app.close()
    }

    companion object {
        /** The flow id the app's verification screen passes to the SDK. */
        const val FLOW_ID = "YOUR_METAMAP_FLOW_ID"

        /** A flow's verification patterns with every step off but the given ones. */
        fun patterns(vararg on: Pair<String, Any>): String {
            val all = linkedMapOf<String, Any>(
                "biometrics" to "none", "phone-ownership-validation" to "none", "email-ownership-validation" to "none",
                "electronic-signature-document-validation" to false, "credit-brazilian-serasa-validation" to false,
                "credit-colombian-transunion-validation" to false
            ).apply { putAll(on) }
            return all.entries.joinToString(",", "{", "}") { (k, v) -> "\"$k\":" + if (v is String) "\"$v\"" else "$v" }
        }

        /** A flow of the app's client with [patterns], in Mexico, and [extra] fields. */
        fun flow(patterns: String, extra: String = "") =
            """{"_id":"$FLOW_ID","name":"Obvaza loan KYC","verificationSteps":[],"supportedCountries":["MX"],
                "verificationPatterns":$patterns $extra}"""
    }
}
