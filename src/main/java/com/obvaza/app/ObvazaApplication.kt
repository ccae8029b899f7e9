package com.obvaza.app

import androidx.fragment.app.Fragment
import app.rum.MonitorCallable
import com.appsflyer.AppsFlyerLib
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.tracking.ComponentPredicate
import com.datadog.android.rum.tracking.FragmentViewTrackingStrategy
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.NuovoConfiguration
import com.obvaza.app.nouvo.NuovoLibEventListener
import dagger.hilt.android.HiltAndroidApp
import zendesk.android.FailureCallback
import zendesk.android.SuccessCallback
import zendesk.android.Zendesk
import zendesk.messaging.android.DefaultMessagingFactory

@HiltAndroidApp
class ObvazaApplication : Hilt_ObvazaApplication() {
    /**
     * Order matters: the RUM monitor below is built from the SDK set up by Datadog.initialize, so
     * SDK initialization must finish first, and registration in GlobalRum comes after the monitor
     * exists.
     */
    override fun onCreate() {
        super.onCreate()

        initZendesk()

        // Datadog configuration, every feature reports to the US5 site
        val builder = Configuration.Builder(true, true, true, true)
        val site = DatadogSite.US5
        builder.useSite(site)
        builder.trackInteractions()
        builder.trackLongTasks()
        // Every fragment is tracked as a RUM view
        builder.useViewTrackingStrategy(FragmentViewTrackingStrategy(false, object : ComponentPredicate<Fragment> {
            override fun getViewName(component: Fragment): String? {
                return null
            }

            // Every fragment is accepted, so none is excluded from view tracking.
            override fun accept(component: Fragment): Boolean {
                return true
            }
        }))
        val configuration = builder.build()
        val credentials = Credentials(
            getString(R.string.datadog_client_token),
            getString(R.string.datadog_env),
            Credentials.NO_VARIANT,
            getString(R.string.datadog_rum_application_id)
        )
        val trackingConsent = TrackingConsent.GRANTED

        // Initialize the Datadog SDK. A second call only logs a warning and keeps the existing
        // set-up; the monitor below is then built from that earlier one.
        Datadog.initialize(this, credentials, configuration, trackingConsent)

        // Without an initialized SDK, with RUM disabled or with a blank RUM application id, this
        // is a no-op monitor, so monitor is never null when it is registered.
        val monitor: RumMonitor = RumMonitor.Builder().build()

        // Register the monitor globally unless one is already registered; a second registration
        // only logs a warning.
        GlobalRum.registerIfAbsent(MonitorCallable(monitor))

        // Initialize AppsFlyer
        val af = AppsFlyerLib.getInstance()
        af.init("YOUR_APPSFLYER_DEV_KEY", null, this)
        af.setDebugLog(false)
        // AppsFlyer holds back launch reporting until a customer user ID is set.
        af.waitForCustomerUserId(true)

        // The device-lock SDK, started by its provider, reports to the app's hub.
        Nuovo.instance().init(NuovoConfiguration.Builder().eventListener(NuovoLibEventListener.INSTANCE)
            .url(getString(R.string.nuovo_server_url)).build())
    }

    private fun initZendesk() {
        // A Zendesk failure is caught and printed so that Datadog and AppsFlyer setup still run.
        try {
            Zendesk.initialize(applicationContext, getString(R.string.zendesk_channel_key),
                SuccessCallback<Zendesk> { }, FailureCallback<Throwable> { }, DefaultMessagingFactory())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
