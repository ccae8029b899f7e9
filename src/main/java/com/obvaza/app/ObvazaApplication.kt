package com.obvaza.app

import android.os.Handler
import android.os.Looper
import androidx.camera.core.internal.a_2
import androidx.fragment.app.Fragment
import com.appsflyer.AppsFlyerLib
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.core.internal.sampling.RateBasedSampler
import com.datadog.android.core.internal.utils.a
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.NoOpRumMonitor
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.internal.monitor.DatadogRumMonitor
import com.datadog.android.rum.tracking.ComponentPredicate
import com.datadog.android.rum.tracking.FragmentViewTrackingStrategy
import com.datadog.android.telemetry.internal.TelemetryEventHandler
import com.datadog.android.v2.api.InternalLogger
import com.datadog.android.v2.core.DatadogCore
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.Callable
import zendesk.android.Zendesk
import zendesk.messaging.android.DefaultMessagingFactory

@HiltAndroidApp
class ObvazaApplication : Hilt_ObvazaApplication() {
    /**
     * Order matters: the RUM monitor below is built from the core stored in Datadog.a, so SDK
     * initialization must finish first, and registration in GlobalRum comes after the monitor
     * exists.
     */
    override fun onCreate() {
        super.onCreate()

        initZendesk()

        // Datadog configuration, every feature reports to the US5 site
        val builder = Configuration.Builder()
        val site = DatadogSite.US5
        val logsConfiguration = builder.e
        builder.e = Configuration.Feature.Logs(site.intakeEndpoint, logsConfiguration.b, logsConfiguration.c)
        val tracingConfiguration = builder.f
        builder.f = Configuration.Feature.Tracing(site.intakeEndpoint, tracingConfiguration.b, tracingConfiguration.c)
        val crashReportConfiguration = builder.g
        builder.g = Configuration.Feature.CrashReport(site.intakeEndpoint, crashReportConfiguration.b)
        // Only the RUM endpoint is replaced with the site's intake endpoint; the remaining
        // arguments are passed through unchanged.
        builder.h = Configuration.Feature.RUM.a(builder.h, site.intakeEndpoint, 0.0f, 0.0f, null, null, null, 4094)
        builder.j = Configuration.Core.a(builder.j, false, null, null, site, 510)
        Configuration.Builder.b(builder)
        builder.c()
        // Every fragment is tracked as a RUM view
        builder.d(FragmentViewTrackingStrategy(object : ComponentPredicate<Fragment> {
            override fun a(component: Fragment) {
            }

            // Every fragment is accepted, so none is excluded from view tracking.
            override fun accept(component: Fragment): Boolean {
                return true
            }
        }))
        val configuration = Configuration(builder.j, builder.e, builder.f, builder.g, builder.h, builder.i)
        val credentials = Credentials()
        val trackingConsent = TrackingConsent.GRANTED

        // Initialize the Datadog SDK
        val initialized = Datadog.c
        // A second call only logs a warning and keeps the existing core; the monitor below is then
        // built from that earlier core.
        if (initialized.get()) {
            a.b(
                InternalLogger.Level.WARN,
                InternalLogger.Target.USER,
                "The Datadog library has already been initialized.",
                null
            )
        } else {
            val siteName = configuration.a.j.siteName
            // The instance ID is derived from credentials.a followed by the site name. If it comes
            // back null, no core is stored and the flag stays false.
            val instanceId = Datadog.b.a("${credentials.a}$siteName")
            if (instanceId == null) {
                a.b(
                    InternalLogger.Level.ERROR,
                    InternalLogger.Target.USER,
                    "Cannot create SDK instance ID, stopping SDK initialization.",
                    null
                )
            } else {
                val core = DatadogCore(this, credentials, configuration, instanceId)
                Datadog.a = core
                core.m(trackingConsent)
                // The flag is set only after the core is stored and consent is applied, so a
                // failed attempt can be retried later.
                initialized.set(true)
            }
        }

        // Anything other than a DatadogCore, including null, becomes null here and leads to a
        // NoOpRumMonitor.
        val datadogCore = Datadog.a as? DatadogCore

        val globalConfig = datadogCore?.k()
        val contextProvider = datadogCore?.j()
        val rumDatadog = datadogCore?.f

        // All four pieces must be present. Every failing path still yields a NoOpRumMonitor, so
        // monitor is never null when it is registered.
        val monitor: RumMonitor = if (datadogCore != null && rumDatadog != null && globalConfig != null && contextProvider != null) {
            val applicationId = globalConfig.r
            if (applicationId.isNullOrBlank()) {
                a.b(
                    InternalLogger.Level.ERROR,
                    InternalLogger.Target.USER,
                    "You're trying to create a RumMonitor instance, but the RUM application id was null or empty. No RUM data will be sent.",
                    null
                )
                NoOpRumMonitor()
            } else {
                val vitalsUpdateFrequency = rumDatadog.f
                val writer = rumDatadog.d
                val mainLooperHandler = Handler(Looper.getMainLooper())
                val telemetrySampler =
                    RateBasedSampler((rumDatadog.g / 100.0).toFloat())
                val debugSampler =
                    RateBasedSampler((rumDatadog.h / 100.0).toFloat())
                val telemetryEventHandler =
                    TelemetryEventHandler(datadogCore, telemetrySampler, debugSampler)
                val firstPartyHostHeaderTypeResolver = globalConfig.c
                val batteryMonitor = rumDatadog.o
                val cpuMonitor = rumDatadog.p
                val memoryMonitor = rumDatadog.q
                val longTaskTrackingStrategy = rumDatadog.i
                val viewTrackingStrategy = rumDatadog.j

                DatadogRumMonitor(
                    applicationId,
                    datadogCore,
                    vitalsUpdateFrequency,
                    longTaskTrackingStrategy,
                    viewTrackingStrategy,
                    writer,
                    mainLooperHandler,
                    telemetryEventHandler,
                    firstPartyHostHeaderTypeResolver,
                    batteryMonitor,
                    cpuMonitor,
                    memoryMonitor,
                    contextProvider
                )
            }
        } else {
            a.b(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                "You're trying to create a RumMonitor instance, but the SDK was not initialized or RUM feature was disabled in your Configuration. No RUM data will be sent.\nPlease add the following code in your application's onCreate() method:\nval credentials = Credentials(\"<CLIENT_TOKEN>\", \"<ENVIRONMENT>\", \"<VARIANT>\", \"<APPLICATION_ID>\")\nDatadog.initialize(context, credentials, configuration, trackingConsent);",
                null
            )
            NoOpRumMonitor()
        }

        // Register the monitor globally unless one is already registered
        val provider = Callable<RumMonitor> { monitor }
        val registered = GlobalRum.b
        // The plain get() catches the common repeat case. compareAndSet makes sure only one caller
        // stores a monitor if two calls race past that check, and the loser logs a warning.
        if (registered.get()) {
            a.b(
                InternalLogger.Level.WARN,
                InternalLogger.Target.USER,
                "RumMonitor has already been registered",
                null
            )
        } else if (registered.compareAndSet(false, true)) {
            // The provider is invoked only by the caller that wins the compareAndSet.
            GlobalRum.c = provider.call()
        } else {
            a.b(
                InternalLogger.Level.WARN,
                InternalLogger.Target.USER,
                "Unable to register the RumMonitor",
                null
            )
        }

        // Initialize AppsFlyer
        val af = AppsFlyerLib.getInstance()
        af.init("YOUR_APPSFLYER_DEV_KEY", null, this)
        af.setDebugLog(false)
        // AppsFlyer holds back launch reporting until a customer user ID is set.
        af.waitForCustomerUserId(true)
    }

    private fun initZendesk() {
        // A Zendesk failure is caught and printed so that Datadog and AppsFlyer setup still run.
        try {
            Zendesk.c(applicationContext, a_2(), a_2(), DefaultMessagingFactory())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
