/*
 * Builds and caches the SDK's shared components, wiring the Application, ToolsModule and ApiModule
 * into managers, camera detectors and device-info collectors. Most members are created lazily on
 * first read, so build order follows demand rather than declaration order. For example, reading
 * netManager forces socketManager, which in turn builds merlinManager, prsManager and
 * reUsageManager. Some members are exposed as Lazy objects instead of delegated properties, so
 * callers read .value and can check isInitialized without building anything. documentFaceDetector
 * and locationProvider are built eagerly, while the module itself is constructed.
 */
package com.bravirex.sdk_components.di

import android.app.Application
import com.bravirex.sdk_components.analytics.DefaultAnalyticsRegistry
import com.bravirex.sdk_components.analytics.events.Analytics
import com.bravirex.sdk_components.common.DefaultDispatchers
import com.bravirex.sdk_components.common.managers.SignalsManager
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.managers.merlin.MerlinManager
import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataSaveStateHandler
import com.bravirex.sdk_components.common.managers.prs.PrsManager
import com.bravirex.sdk_components.common.managers.reusage.ReUsageManager
import com.bravirex.sdk_components.common.managers.shared_pref.SharedPreferenceManager
import com.bravirex.sdk_components.common.managers.smart_capture.SmartCaptureManager
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.core.utils.device_info.BatteryInfo
import com.bravirex.sdk_components.core.utils.device_info.BlueToothInfo
import com.bravirex.sdk_components.core.utils.device_info.CarrierInfo
import com.bravirex.sdk_components.core.utils.device_info.CpuInfo
import com.bravirex.sdk_components.core.utils.device_info.DiscInfo
import com.bravirex.sdk_components.core.utils.device_info.LocaleInfo
import com.bravirex.sdk_components.core.utils.device_info.NetworkInfo
import com.bravirex.sdk_components.core.utils.device_info.RootInfo
import com.bravirex.sdk_components.core.utils.device_info.SensorInfo
import com.bravirex.sdk_components.core.utils.device_info.SystemInfo
import com.bravirex.sdk_components.crash_reporter.reporter.SentryCrashReporter
import com.bravirex.sdk_components.featue_common.ui.camera.face_detection.CameraFaceDetector
import com.bravirex.sdk_components.featue_common.ui.camera.face_detection.DocumentFaceDetector
import com.bravirex.sdk_components.featue_common.ui.camera.smart_capture.DocumentSmartProcessor
import com.bravirex.sdk_components.feature.location.locationservice.MetaMapLocationProvider
import com.bravirex.sdk_components.feature.prefetch.DrawablePrefetchUtil

@Suppress("unused")
internal class AppModuleImpl(
    private val application: Application,
    private val toolsModule: ToolsModule,
    private val apiModule: ApiModule,
) : AppModule {

    /**
     * Exposed as a Lazy rather than a delegate. The first socketManager.value builds
     * merlinManager, prsManager and reUsageManager if they do not exist yet. Kotlin's default
     * synchronized lazy makes concurrent first reads share one SocketManager.
     */
    val socketManager = lazy {
        SocketManager(
            toolsModule.prefetchDataHolder,
            merlinManager,
            prsManager,
            reUsageManager.value,
            toolsModule.json,
            application
        )
    }

    /**
     * The first access forces socketManager.value, so the whole socket dependency chain is built
     * before NetManager is constructed.
     */
    internal val netManager: NetManager by lazy {
        NetManager(
            socketManager.value,
            toolsModule.prefetchDataHolder,
        )
    }

    /**
     * Every call returns the same cached NetManager.
     */
    override fun getNetManager(): NetManager = netManager

    /**
     * Both this and prsManager are handed whatever apiModule.getApiRequestManager() returns at the
     * time each is first built.
     */
    private val merlinManager: MerlinManager by lazy {
        MerlinManager(
            apiModule.getApiRequestManager(),
        )
    }

    /**
     * Typed as Lazy so it can be handed around or checked without constructing ReUsageManager.
     * socketManager is its one reader here that forces it.
     */
    val reUsageManager: Lazy<ReUsageManager> = lazy {
        ReUsageManager(
            toolsModule.prefetchDataHolder,
        )
    }

    private val prsManager: PrsManager by lazy {
        PrsManager(
            apiModule.getApiRequestManager(),
        )
    }

    val drawablePrefetchUtil: Lazy<DrawablePrefetchUtil> = lazy {
        DrawablePrefetchUtil(
            application,
        )
    }

    private val sharedPreferenceManager by lazy {
        SharedPreferenceManager(
            application,
        )
    }

    val crashReporter = lazy {
        SentryCrashReporter(
            application,
            toolsModule.prefetchDataHolder,
        )
    }

    /**
     * Analytics is an object, so this lazy only defers the first reference to it. It does not
     * create a new instance.
     */
    private val analytics: Analytics by lazy {
        Analytics
    }

    /**
     * Wraps the PrefetchDataSaveStateHandler object in a Lazy without creating anything new.
     */
    val prefetchDataSaveStateHandler: Lazy<PrefetchDataSaveStateHandler> = lazy {
        PrefetchDataSaveStateHandler
    }

    /**
     * Reads defaultDispatchers, which is declared further down. This is fine because the lambda
     * runs only after construction has set up every delegate.
     */
    val cameraFaceDetector by lazy {
        CameraFaceDetector(
            application,
            defaultDispatchers,
        )
    }

    val documentSmartProcessor by lazy {
        DocumentSmartProcessor(
            application,
            smartCaptureManager,
        )
    }

    /**
     * Built eagerly during construction, unlike most neighbouring members.
     */
    val documentFaceDetector = DocumentFaceDetector()

    /**
     * Also built eagerly, so MetaMapLocationProvider receives the Application as soon as the
     * module exists.
     */
    val locationProvider = MetaMapLocationProvider(application)

    /**
     * Holds the shared SmartCaptureManager.instance instead of a per-module copy.
     * documentSmartProcessor goes through this property.
     */
    val smartCaptureManager by lazy {
        SmartCaptureManager.instance
    }

    val defaultDispatchers by lazy {
        DefaultDispatchers()
    }

    /**
     * The first signalsManager.value builds each private device-info collector it receives. It
     * passes toolsModule.commonInfo and json through unchanged.
     */
    val signalsManager = lazy {
        SignalsManager(
            blueToothInfo = blueToothInfo,
            commonInfo = toolsModule.commonInfo,
            networkInfo = networkInfo,
            localeInfo = localeInfo,
            carrierInfo = carrierInfo,
            systemInfo = systemInfo,
            sensorInfo = sensorInfo,
            discInfo = discInfo,
            batteryInfo = batteryInfo,
            cpuInfo = cpuInfo,
            json = toolsModule.json,
        )
    }

    private val appearanceData by lazy {
        toolsModule.prefetchDataHolder.appearanceData
    }

    val appearanceManager by lazy {
        AppearanceManager(
            application,
            toolsModule.prefetchDataHolder,
        )
    }

    private val blueToothInfo by lazy {
        BlueToothInfo(application)
    }

    private val networkInfo by lazy {
        NetworkInfo(application)
    }

    private val localeInfo by lazy {
        LocaleInfo(application)
    }

    private val carrierInfo by lazy {
        CarrierInfo(application)
    }

    private val systemInfo by lazy {
        SystemInfo(application)
    }

    private val sensorInfo by lazy {
        SensorInfo(application)
    }

    private val discInfo by lazy {
        DiscInfo(application)
    }

    private val batteryInfo by lazy {
        BatteryInfo(application)
    }

    /**
     * CpuInfo is the only collector here constructed without the Application.
     */
    private val cpuInfo by lazy {
        CpuInfo()
    }

    /**
     * Built from toolsModule.commonInfo rather than the Application. It is not passed into
     * SignalsManager.
     */
    val rootInfo by lazy {
        RootInfo(toolsModule.commonInfo)
    }

    /**
     * The first .value also builds sharedPreferenceManager, if it has not been built yet, and
     * pairs it with the prefetch data holder.
     */
    val analyticsRegistry = lazy {
        DefaultAnalyticsRegistry(
            sharedPreferenceManager,
            toolsModule.prefetchDataHolder,
        )
    }

    /**
     * Combines the prefetch data holder with toolsModule.countriesRepo. Neither is read until
     * .value is first called.
     */
    val navigationDestinationFactory = lazy {
        DefaultNavigationDestinationFactory(
            toolsModule.prefetchDataHolder,
            toolsModule.countriesRepo,
        )
    }
}
