/*
 * Holds the SDK's internal runtime state and the logic behind its public calls: enrollment, status
 * checks, rate-limited refresh and log upload, and the offline, Wi-Fi, EULA and setup screens.
 * initialize() stores a weak context, builds the event bus, widget handler, file logging and
 * preference store, and registers each broadcast receiver in its own try block. It then queues
 * core setup on a one-thread scheduler. init(config) queues runInitialization on that same
 * scheduler, so the two tasks run one after the other in the order they were queued. Core setup
 * loads the database, app config, REST client, PolicyManager, controllers and Rx error handlers;
 * runInitialization then applies the configuration, listener and managers. The enrollment helpers
 * throw EnrollmentException until sdkInitialised is set, while most other calls return false
 * unless the device is enrolled and activation is active.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal

import activation.ActivationState
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.fenvelia.mobilock.nuovo.sdk.EnrollmentMode
import com.fenvelia.mobilock.nuovo.sdk.EnrollmentStatus
import com.fenvelia.mobilock.nuovo.sdk.NUDeviceInfo
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.NuovoConfiguration
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.tree.DebugTree
import com.fenvelia.mobilock.nuovo.sdk.internal.component.AccountChangedListener
import com.fenvelia.mobilock.nuovo.sdk.internal.component.AppEventReceiver
import com.fenvelia.mobilock.nuovo.sdk.internal.component.DeviceEventReceiver
import com.fenvelia.mobilock.nuovo.sdk.internal.component.ExactAlarmPermissionStateReceiver
import com.fenvelia.mobilock.nuovo.sdk.internal.component.NuovoCallBroadCastReceiver
import com.fenvelia.mobilock.nuovo.sdk.internal.component.NuovoPackageUpdateReceiver
import com.fenvelia.mobilock.nuovo.sdk.internal.component.PhoneEventReceiver
import com.fenvelia.mobilock.nuovo.sdk.internal.component.ShutDownReceiver
import com.fenvelia.mobilock.nuovo.sdk.internal.component.SimStateChangeReceiver
import com.fenvelia.mobilock.nuovo.sdk.internal.component.SmsBroadcastReceiver
import com.fenvelia.mobilock.nuovo.sdk.internal.component.SystemEventReceiver
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.ControllerHub
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.DeviceController
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.NotificationController
import com.fenvelia.mobilock.nuovo.sdk.internal.db.NUDatabase
import com.fenvelia.mobilock.nuovo.sdk.internal.http.LogInterceptor
import com.fenvelia.mobilock.nuovo.sdk.internal.http.LogSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.http.RestApi
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.ManagerRegistry
import com.fenvelia.mobilock.nuovo.sdk.internal.models.AppConfig
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceMetrics
import com.fenvelia.mobilock.nuovo.sdk.internal.models.DeviceProperties
import com.fenvelia.mobilock.nuovo.sdk.internal.models.JsonTypeAdapterFactory
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities.NuovoOfflinePageActivity
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.widgets.WidgetHandler
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AndroidVersion
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceCapabilities
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceStateChecker
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.PermissionUtils
import com.scottyab.rootbeer.RootBeer
import exceptions.AlreadyInitialisedException
import exceptions.EnrollmentException
import helpers.ContextHelper
import logging.TreeHolder
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import rx.schedulers.Schedulers
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * All SDK state lives in instance fields of this abstract class, so the methods below are reached
 * through an instance of a subclass.
 */
abstract class NuovoInternal {

    /**
     * A weak reference, so holding the context here does not keep it alive; once it is cleared,
     * context() throws and the contextRef?.get()? calls in initialize skip their work.
     */
    private var contextRef: WeakReference<Context>? = null
    private val logTag = "NU:: "
    /**
     * A fixed pool of one thread, so queued work runs one task at a time in submission order. For
     * example, core setup queued by initialize finishes before a later init task starts.
     */
    private val scheduler = Schedulers.from(Executors.newFixedThreadPool(1))
    /**
     * Built only by createRestApi, so api() throws until an app config has been applied.
     */
    private var restApi: RestApi? = null
    private var configuration: NuovoConfiguration? = null
    /**
     * Set only on the last line of initCoreComponents, so a run that threw part way leaves it
     * false and runInitialization repeats the whole core setup.
     */
    private var coreComponentsReady = false
    /**
     * Set only inside runInitialization, after the configuration and app config are applied; the
     * enrollment helpers throw while it is false.
     */
    private var sdkInitialised = false
    private var bus: EventBus? = null
    private var accountListener: AccountChangedListener? = null
    /**
     * Replaced on every updateAppConfig call, even when that call later fails, and read again by
     * createRestApi for the base URL.
     */
    private var appConfig: AppConfig? = null
    /**
     * Stays null until initCoreComponents runs, so clearStorage does nothing and database()
     * returns null before then.
     */
    private var database: NUDatabase? = null
    private var widgetHandler: WidgetHandler? = null
    /**
     * An alias for widgetHandler; a later initialize call replaces whatever handler was set here
     * with a new one.
     */
    var mAppWidgetHandler: WidgetHandler?
        get() = widgetHandler
        set(handler) {
            widgetHandler = handler
        }
    /**
     * This class only ever sets the flag to true; while it is true, enrollDeviceInternal and
     * autoEnrollInternal refuse to start another controller run.
     */
    internal var isEnrollmentInProgress = false

    internal fun api(): RestApi {
        // Throws NullPointerException until updateAppConfig has built the client.
        return restApi!!
    }

    internal fun appConfig(): AppConfig? {
        return appConfig
    }

    internal fun bus(): EventBus {
        // Non-null only after initialize has built the bus; each initialize call builds a new bus,
        // replacing the old one.
        return bus!!
    }

    internal fun database(): NUDatabase? {
        return database
    }

    internal fun widgetHandler(): WidgetHandler? {
        return widgetHandler
    }

    /**
     * Returns true when the request is passed on to PolicyManager, not when the license is
     * actually active; it refuses when activation is inactive or when PolicyManager reports that
     * activation is not allowed now.
     */
    internal open fun activateKnoxLicense(): Boolean {
        if (!ActivationState.isActive()) {
            Log2.info("API to activate knox request rejected")
            return false
        }
        val isRequestAccepted: Boolean
        val policyManager = PolicyManager
        if (policyManager.canActivateLicense()) {
            policyManager.activateLicense(false)
            isRequestAccepted = true
        } else {
            isRequestAccepted = false
            Log2.info("Knox license can not be activate either it is already activated or cool off period is not met")
        }
        return isRequestAccepted
    }

    /**
     * Returns true only when a token is stored, the device is not enrolled, PolicyManager allows
     * enrolling now and no enrollment is running. Every other outcome returns false, and all but
     * the missing-token case report a status through EnrollmentNotifier.
     */
    fun autoEnrollInternal(
        context: Context?
    ): Boolean {
        val isRequestAccepted: Boolean
        val enrollmentToken = PreferenceStore.getString("enrollment_token", "")
        // With no stored token, the method returns before attaching the context, so no status is
        // reported on this path.
        if (TextUtils.isEmpty(enrollmentToken)) {
            Log2.info("Can not Auto Enroll because we couldn't found the enrollment token")
            isRequestAccepted = false
        } else {
            EnrollmentNotifier.attachContext(context)
            // isEnrolledInternal is checked first, so an enrolled device never reaches
            // canEnrollDeviceNow and cannot throw here even before init.
            if (!isEnrolledInternal() && canEnrollDeviceNow()) {
                if (!isEnrollmentInProgress) {
                    isEnrollmentInProgress = true
                    Log2.info("Attempting an Auto Enroll")
                    ControllerHub.run(true)
                    isRequestAccepted = true
                } else {
                    isRequestAccepted = false
                    Log2.info("Avoid auto-enrollment as enrollment is in progress")
                }
            } else if (isEnrolledInternal()) {
                isRequestAccepted = false
                Log2.info("Device Already Enrolled")
                EnrollmentNotifier.notifyStatus(EnrollmentStatus.ENROLLED)
                ControllerHub.run(false)
            } else if (isDeviceSupported()) {
                isRequestAccepted = false
                Log2.info("Device Not Ready for Inline Enrollment")
                EnrollmentNotifier.notifyStatus(EnrollmentStatus.NOT_READY_FOR_INLINE_ENROLLMENT)
            } else {
                isRequestAccepted = false
                Log2.info("Device Not Supported")
                EnrollmentNotifier.notifyStatus(EnrollmentStatus.DEVICE_NOT_SUPPORTED)
            }
        }
        return isRequestAccepted
    }

    /**
     * Checks only that a token is stored; it ignores enrollment state, init state and any
     * enrollment in progress, so a true result does not promise autoEnrollInternal will accept.
     */
    fun canAutoEnrollInternal(): Boolean {
        val isEnrollAllowed: Boolean
        val enrollmentToken = PreferenceStore.getString("enrollment_token", "")
        if (TextUtils.isEmpty(enrollmentToken)) {
            isEnrollAllowed = false
            Log2.info("canAutoEnroll # Can not Auto Enroll")
        } else {
            isEnrollAllowed = true
            Log2.info("canAutoEnroll # we can Auto Enroll")
        }
        return isEnrollAllowed
    }

    fun canEnrollDeviceNow(): Boolean {
        if (!sdkInitialised) {
            // Thrown when called before runInitialization has finished, including while init's
            // task is still queued.
            throw EnrollmentException("Call Nuovo.instance().init(Configuration) before using the helper functions.")
        }
        val canEnroll = PolicyManager.canEnrollNow()
        return canEnroll
    }

    internal fun clearStorage() {
        try {
            // The three DAO deletes share one try block, so an exception from one skips the later
            // ones and is swallowed without a log.
            if (database != null) {
                database?.nuovoDownloadDao()?.deleteAll()
                database?.appConfigDao()?.deleteAll()
                database?.hiddenAppsDao()?.deleteAll()
            }
        } catch (exception: Exception) {
        }
    }

    open fun context(): Context {
        // The cast throws when the reference is unset or the context has been collected.
        return contextRef?.get() as Context
    }

    fun deviceInfoInternal(): NUDeviceInfo {
        // Device properties are pulled before collecting so the returned info includes them; the
        // context passed on may be null if it was collected.
        DeviceProperties.pullPropertiesIfNotAvailable()
        val info = DeviceMetrics.collectExternal(contextRef?.get())
        return info
    }

    /**
     * Follows the same decision order as autoEnrollInternal but needs no stored token. It returns
     * nothing, so callers learn the outcome only through the status listener.
     */
    fun enrollDeviceInternal(
        context: Context?,
        enrollmentCode: String?
    ) {
        EnrollmentNotifier.attachContext(context)
        if (!isEnrolledInternal() && canEnrollDeviceNow()) {
            if (!isEnrollmentInProgress) {
                isEnrollmentInProgress = true
                Log2.info("Attempting an Enroll")
                // The code is saved only on the accepted path, just before the controller run
                // starts; a refused or duplicate request leaves any earlier stored code unchanged.
                PreferenceStore.put("enrollment_code", enrollmentCode)
                ControllerHub.run(true)
            } else {
                Log2.info("Avoid enrollment as enrollment is in progress")
            }
        } else if (isEnrolledInternal()) {
            Log2.info("Device Already Enrolled")
            EnrollmentNotifier.notifyStatus(EnrollmentStatus.ENROLLED)
            ControllerHub.run(false)
        } else if (isDeviceSupported()) {
            Log2.info("Device Not Ready for Inline Enrollment")
            EnrollmentNotifier.notifyStatus(EnrollmentStatus.NOT_READY_FOR_INLINE_ENROLLMENT)
        } else {
            Log2.info("Device Not Supported")
            EnrollmentNotifier.notifyStatus(EnrollmentStatus.DEVICE_NOT_SUPPORTED)
        }
    }

    @SuppressLint("NewApi")
    open fun init(config: NuovoConfiguration) {
        if (sdkInitialised) {
            throw AlreadyInitialisedException("Already Initialised")
        }
        Observable.fromCallable { runInitialization(config) }
            .subscribeOn(scheduler)
            .subscribe({ }, { throwable -> Log2.error(throwable, "Initialisation failed") })
    }

    internal fun initialize(context: Context?, hardInit: Boolean) {
        // The fields are assigned before the context is checked, so a null context sets
        // contextRef, bus and widgetHandler and then throws at PreferenceStore.init.
        contextRef = WeakReference(context)
        bus = EventBus.builder().build()
        widgetHandler = WidgetHandler()
        // The file log tree is planted before any receiver is registered, so Log2 calls made from
        // here on have a file destination.
        Log2.plant(TreeHolder.fileLogTree())
        Log2.setTag(logTag)
        PreferenceStore.init(context!!)

        try {
            // Where supported, AccountManager reports changes to accounts of the "com.google" type
            // on a Handler bound to the calling thread's Looper. That listener is not kept in a
            // field; only the broadcast-receiver fallback is stored in accountListener.
            if (DeviceCapabilities.supportsAccountUpdateListener()) {
                AccountManager.get(contextRef!!.get()).addOnAccountsUpdatedListener(
                    AccountChangedListener(),
                    Handler(),
                    false,
                    arrayOf("com.google")
                )
            } else {
                accountListener = AccountChangedListener()
                // A Handler cannot be built on a thread without a Looper, and registering a
                // receiver can also fail; any such exception is caught here and account tracking
                // is skipped without a log.
                contextRef!!.get()!!
                    .registerReceiver(accountListener, accountListener?.createAccountRemovedFilter())
            }
        } catch (ex: Exception) {
        }
        // Each receiver has its own try block, so one failed registration does not stop the rest;
        // failures are silent and nothing here ever unregisters these receivers.
        try {
            contextRef?.get()?.registerReceiver(
                NuovoPackageUpdateReceiver(),
                NuovoPackageUpdateReceiver.createIntentFilter()
            )
        } catch (ex: Exception) {
        }

        try {
            contextRef?.get()
                ?.registerReceiver(ShutDownReceiver(), ShutDownReceiver.createIntentFilter())
        } catch (ex: Exception) {
        }
        try {
            contextRef?.get()
                ?.registerReceiver(SimStateChangeReceiver(), SimStateChangeReceiver.createIntentFilter())
        } catch (ex: Exception) {
        }
        try {
            contextRef?.get()
                ?.registerReceiver(SystemEventReceiver(), SystemEventReceiver.intentFilter())
        } catch (ex: Exception) {
        }
        try {
            contextRef?.get()?.registerReceiver(AppEventReceiver(), AppEventReceiver.intentFilter())
        } catch (ex: Exception) {
        }
        try {
            contextRef?.get()
                ?.registerReceiver(DeviceEventReceiver(), DeviceEventReceiver.intentFilter())
        } catch (ex: Exception) {
        }
        try {
            // This receiver is registered only on devices where DeviceCapabilities reports
            // exact-alarm permission support.
            if (DeviceCapabilities.supportsExactAlarmPermission()) {
                contextRef?.get()?.registerReceiver(
                    ExactAlarmPermissionStateReceiver(),
                    ExactAlarmPermissionStateReceiver.intentFilter
                )
            }
        } catch (ex: Exception) {
        }
        try {
            contextRef?.get()?.registerReceiver(
                NuovoCallBroadCastReceiver(),
                NuovoCallBroadCastReceiver.getCallIntentFilter()
            )
        } catch (ex: Exception) {
        }
        try {
            contextRef?.get()
                ?.registerReceiver(PhoneEventReceiver(), PhoneEventReceiver.intentFilter())
        } catch (ex: Exception) {
        }
        try {
            contextRef?.get()
                ?.registerReceiver(SmsBroadcastReceiver(), SmsBroadcastReceiver.createIntentFilter())
        } catch (ex: Exception) {
        }
        // Core setup is queued only after every receiver is registered; ContextHelper gets the
        // context held by Nuovo.INSTANCE, not the argument passed in here.
        scheduleCoreInit(hardInit)
        ContextHelper.register(Nuovo.INSTANCE.context())
    }

    internal open fun isDeviceRooted(): Boolean {
        try {
            // Any Throwable from RootBeer, including a missing context, is logged and reported as
            // not rooted.
            val isDeviceRootedSync = RootBeer(Nuovo.instance().context()).isRooted()
            return isDeviceRootedSync
        } catch (throwable: Throwable) {
            Log2.info("Exception while checking root status in api interface - %s", throwable.localizedMessage)
        }
        return false
    }

    open fun isDeviceSupported(): Boolean {
        if (!sdkInitialised) {
            throw EnrollmentException("Call Nuovo.instance().init(Configuration) before using the helper functions.")
        }
        // Any mode other than NOT_SUPPORTED counts as supported, including modes that cannot
        // enroll right now.
        val isSupported = PolicyManager.possibleEnrollmentMode() != EnrollmentMode.NOT_SUPPORTED
        return isSupported
    }

    internal open fun isEULAAccepted(): Boolean {
        val isAccepted: Boolean
        // Reports false for a device that is not enrolled even if a stored acceptance flag exists,
        // and showEULA relies on this.
        if (!isEnrolledInternal()) {
            isAccepted = false
            Log2.info("API EULA status check request rejected")
        } else {
            isAccepted = PreferenceStore.getBoolean("tos_accepted", false)
        }
        return isAccepted
    }

    internal fun isEnrolledInternal(): Boolean {
        // Both the activation state and the stored flag must hold, so a stored enrolled flag alone
        // is not enough once activation is inactive.
        val isEnrolled = ActivationState.isActive() && PreferenceStore.getBoolean("nu_is_enrolled")
        return isEnrolled
    }

    internal open fun isKnoxActivated(): Boolean {
        val isActivated: Boolean
        if (!isEnrolledInternal()) {
            isActivated = false
            Log2.info("API knox activation check request rejected")
        } else {
            isActivated = PreferenceStore.getBoolean("is_license_activated", false)
        }
        return isActivated
    }

    fun isLockedInternal(): Boolean {
        // Reads the stored flag with no enrollment or activation check, unlike most queries in
        // this class.
        val isLocked = PreferenceStore.getBoolean("nu_is_locked")
        return isLocked
    }

    internal fun isLoggingEnabled(): Boolean {
        // Returns false until runInitialization stores the configuration.
        if(configuration!=null){
            val isLoggingEnabled = configuration?.logToConsole() ?: false
            return isLoggingEnabled
        }
        return false
    }

    internal fun launchOfflinePageInternal(): Boolean {
        val isRequestAccepted: Boolean
        // isEnrolledInternal already requires active activation, so the second test only repeats
        // that condition.
        if (!isEnrolledInternal() || !ActivationState.isActive()) {
            isRequestAccepted = false
            Log2.info("API - launch offline page request rejected")
        } else {
            val offlinePageIntent = Intent(context(), NuovoOfflinePageActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context() is not an activity;
            // EXCLUDE_FROM_RECENTS keeps the page out of the recents list.
            offlinePageIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            )

            // Set before the start attempt, so the value returned does not depend on whether the
            // activity actually shows; an exception from the plain startActivity call is not
            // caught here.
            isRequestAccepted = true

            // The plain start is used when any one of the three checks is false; options are
            // attached only when all three pass.
            if (!DeviceCapabilities.supportsLaunchOptions() || !AndroidVersion.isLaunchOptionsRequired() || !AlarmFlags.isLaunchOptionsEnabled()) {
                context().startActivity(offlinePageIntent)
            } else {
                //capture any crash happening from this line
                try {
                    val options: ActivityOptions = ActivityOptions.makeBasic()
                    // Asks the system to allow a background activity start; if building or using
                    // the options throws, the plain start below is tried instead.
                    options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                    context().startActivity(
                        offlinePageIntent,
                        options.toBundle()
                    )
                } catch (ex: Exception) {
                    context().startActivity(offlinePageIntent)
                }

            }
        }

        return isRequestAccepted
    }

    internal fun openWifiSettingsInternal(): Boolean {
        val isRequestAccepted: Boolean
        if (!isEnrolledInternal() || !ActivationState.isActive()) {
            isRequestAccepted = false
            Log2.info("API - Open wifi settings request rejected")
        } else {
            // The result comes directly from AlarmFlags.openWifiSettings once the enrollment gate
            // passes.
            isRequestAccepted = AlarmFlags.openWifiSettings()
        }
        return isRequestAccepted
    }

    fun possibleEnrollmentModeInternal(): EnrollmentMode? {
        // Throws before init like the other enrollment helpers; afterwards it reports
        // PolicyManager's mode unchanged.
        if (!sdkInitialised) {
            throw EnrollmentException("Call Nuovo.instance().init(Configuration) before using the helper functions.")
        }
        val mode = PolicyManager.possibleEnrollmentMode()
        return mode
    }

    internal fun refreshInternal(): Boolean {
        val isRequestAccepted: Boolean
        if (!isEnrolledInternal() || !ActivationState.isActive()) {
            isRequestAccepted = false
            Log2.info("API - Refresh request rejected")
        } else {
            // -1 means no earlier accepted refresh, so the first call always passes: now minus -1
            // is far above 300000 ms.
            val item = PreferenceStore.getLong("key_refresh_api_time", -1L)
            var isMinimumIntervalPassed = false
            try {
                isMinimumIntervalPassed =
                    System.currentTimeMillis() - item > TimeUnit.MINUTES.toMillis(5)
            } catch (ex: Exception) {
            }

            if (isMinimumIntervalPassed) {
                isRequestAccepted = true
                // The timestamp is updated only on acceptance, so rejected calls do not push back
                // the next allowed refresh.
                PreferenceStore.put("key_refresh_api_time", System.currentTimeMillis())
                DeviceController.refresh()
                Log2.info("API - Refresh request accepted")
            } else {
                isRequestAccepted = false
                Log2.info("API - Refresh request rejected")
            }
        }
        return isRequestAccepted
    }

    @RequiresApi(Build.VERSION_CODES.N)
    internal open fun shouldShowAdditionalSetupScreen(): Boolean {
        // Returns false for a device that is not enrolled; otherwise the answer comes only from
        // AlarmFlags.
        if (!isEnrolledInternal()) {
            Log2.info("API should show additional setup screen request rejected")
            return false
        }
        val shouldShow = AlarmFlags.isAdditionalSetupRequired()
        return shouldShow
    }

    internal fun shouldShowEULA(): Boolean {
        val shouldShow: Boolean
        // Does not check enrollment; it returns false when activation is inactive or when no
        // configuration has been stored yet.
        if (!ActivationState.isActive()) {
            shouldShow = false
            Log2.info("API EULA check request rejected")
        } else {
            shouldShow =
                if (configuration != null) configuration!!.shouldShowEULA() else false
        }
        return shouldShow
    }

    internal open fun showAdditionalSetupScreen(): Boolean {

        if (!isEnrolledInternal()) {
            Log2.info("API showAdditional setup screen request rejected")
            return false
        }

        val isRequestAccepted: Boolean
        // Returns true only when the device is enrolled and AlarmFlags reports that setup is
        // needed, in which case the setup screen is launched.
        if (!AlarmFlags.isAdditionalSetupRequired()) {
            isRequestAccepted = false
        } else {
            DeviceStateChecker.launchAdditionalSetup()
            isRequestAccepted = true
        }
        return isRequestAccepted
    }

    internal open fun showEULA() {
        // Every early return is logged; the page is shown only when activation is active and
        // DeviceStateChecker reports an EULA configuration.
        if (!ActivationState.isActive()) {
            Log2.info("API invoking EULA page request rejected")
            return
        }

        if (!DeviceStateChecker.isEulaConfigured()) {
            Log2.info("EULA needs to be configured from dashboard")
            return
        }

        var eulaUrl =
            PreferenceStore.getString("eula_url", null as String?)
        // isEULAAccepted is true only for an enrolled device, so the suffix is added only when a
        // device is enrolled and has accepted the EULA.
        if (isEULAAccepted()) eulaUrl =
            eulaUrl + "&&q=firstacc"
        Log2.info("Eula url being used-" + eulaUrl)

        // The page is opened through DeviceStateChecker using context(), which throws if the
        // context is gone.
        if (eulaUrl != null) DeviceStateChecker.showEula(context(), eulaUrl, true)
    }

    internal fun uploadLogsInternal(): Boolean {
        val isRequestAccepted: Boolean
        if (!isEnrolledInternal() || !ActivationState.isActive()) {
            isRequestAccepted = false
            Log2.info("API - Upload logs request rejected")
        } else {
            // The same gate as refreshInternal, with a 10-minute window. For example, an upload at
            // T and a call at T plus 9 minutes gives 540000 ms, which is not above 600000, so the
            // call is rejected.
            val item = PreferenceStore.getLong("key_upload_logs_api_time", -1L)
            var isMinimumIntervalPassed = false
            try {
                isMinimumIntervalPassed =
                    System.currentTimeMillis() - item > TimeUnit.MINUTES.toMillis(10)
            } catch (ex: Exception) {
            }

            if (isMinimumIntervalPassed) {
                isRequestAccepted = true
                PreferenceStore.put("key_upload_logs_api_time", System.currentTimeMillis())
                // If no file log tree exists, nothing is uploaded, yet the timestamp is still
                // updated and true is returned.
                val fileLogTree = TreeHolder.fileLogTree()
                fileLogTree?.uploadLogs(false)
                Log2.info("API - Upload logs request accepted")
            } else {
                isRequestAccepted = false
                Log2.info("API - Upload logs request rejected")
            }
        }
        return isRequestAccepted
    }

    private fun createRestApi() {
        // With no app config this does nothing, leaving any earlier client in place.
        if (appConfig != null) {
            val loggingInterceptor = LogInterceptor()
            // The interceptor is enabled but set to level NONE, so it is attached to the client
            // without logging request details.
            loggingInterceptor.setLevel(LogSettings.Level.NONE)
            loggingInterceptor.setEnabled(true)
            val client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor).connectTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .build()
            val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(appConfig!!.mBaseURL)
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder()
                            .registerTypeAdapterFactory(JsonTypeAdapterFactory())
                            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                            .create()
                    )
                )
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
            restApi = retrofit.create(RestApi::class.java)
        }
    }

    private fun scheduleCoreInit(hardInit: Boolean) {
        // Queued on the same one-thread scheduler as init, so it runs before any init task queued
        // later.
        Observable.fromCallable { tryInitCoreComponents(hardInit) }
            .subscribeOn(scheduler)
            .subscribe({ }, { throwable -> Log2.error(throwable, "Core initialisation failed") })
    }

    /**
     * Synchronized so that the scheduled run and the call from runInitialization cannot set up the
     * core at the same time.
     */
    @Synchronized
    private fun initCoreComponents(hardInit: Boolean) {
        Log2.debug("Initialising Internal Core Components")

        // blockingGet waits for the stored config, which is why this work runs on the scheduler
        // thread and not the caller's.
        database = NUDatabase.getDatabase(contextRef!!.get())
        if (database != null) {
            // The configuration argument is null here, so a stored base URL is kept; a missing
            // config is replaced by the default and saved.
            updateAppConfig(database!!.appConfigDao().getConfig().blockingGet(), null)
        }

        val policyManager = PolicyManager
        policyManager.initialize()

        NotificationController.start()
        // Runs the controllers in the non-enrolling mode, the same call the enrolled branches
        // make.
        ControllerHub.run(false)
        if (ActivationState.isActive()) {
            // Policies are applied only while activation is active, passing hardInit through from
            // initialize.
            policyManager.applyPolicies(hardInit, false)
        }

        // RxJava 2 default error handler, if all other calls fail this is where it ends
        try {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(RxTwoErrorHandler)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // RxJava 3 default error handler, if all other calls fail this is where it ends
        try {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(RxThreeErrorHandler)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Reached only when every step above succeeded, since the two handler blocks catch their
        // own errors and nothing else does.
        coreComponentsReady = true
    }

    private fun tryInitCoreComponents(hardInit: Boolean): Boolean {
        // Exceptions are swallowed and give false, which leaves coreComponentsReady unset so
        // runInitialization retries; an Error still reaches the subscriber and is logged there.
        try {
            initCoreComponents(hardInit)
            return true
        } catch (th: Exception) {
        }
        return false
    }

    private fun runInitialization(config: NuovoConfiguration): Boolean {
        // A second queued init returns here without reapplying the configuration.
        if (sdkInitialised) {
            return true
        }
        // The setup screen may be launched before the core or configuration is ready;
        // showAdditionalSetupScreen still refuses when the device is not enrolled.
        if (DeviceStateChecker.canShowSetupScreen() && AlarmFlags.isAdditionalSetupRequired()) {
            showAdditionalSetupScreen()
        }
        if (!coreComponentsReady) {
            // Sits outside the try, so an exception here reaches the subscriber's error log
            // instead of returning false.
            initCoreComponents(false)
        }
        try {
            if (config.logToConsole()) {
                // Console logging is added on top of the file tree planted in initialize.
                Log2.plant(DebugTree())
            }
            Log2.debug("Initialising Core Components")
            configuration = config
            EnrollmentNotifier.setListener(config.eventListener())
            // The second pass passes the configuration, so once core setup has saved a config, a
            // configured URL replaces the stored base URL and the client is rebuilt. A null
            // database throws here, which gives false with sdkInitialised still unset.
            updateAppConfig(database!!.appConfigDao().getConfig().blockingGet(), config)
            sdkInitialised = true
            // Pending statuses are dispatched only after the listener is set and sdkInitialised is
            // true.
            EnrollmentNotifier.dispatchPending()
            ManagerRegistry.start()
            // This log is only diagnostic, so any failure while reading permission state is
            // ignored.
            try {
                Log2.info(
                    "Can schedule exact alarms - %s, is battery optimization granted - %s",
                    PermissionUtils.canScheduleExactAlarms(),
                    AlarmFlags.isBatteryOptimizationGranted(
                        Nuovo.INSTANCE.context(),
                        Nuovo.INSTANCE.context().packageName
                    )
                )
            } catch (throwable: Throwable) {
            }
            return sdkInitialised
        } catch (ex: Exception) {
            // A throw after sdkInitialised was set still returns false, although the flag stays
            // true.
            return false
        }
    }

    /**
     * Returns false on any failure; callers here ignore the result, and the field may already hold
     * the new config when the method fails.
     */
    private fun updateAppConfig(appConfig: AppConfig?, configuration: NuovoConfiguration?): Boolean {
        try {
            Log2.debug("*****Updating App Config****")
            this.appConfig = appConfig
            if (this.appConfig == null) {
                Log2.info("Initializing a default config")
                // Used when no config is stored, and then saved, so later reads of the database
                // find a config.
                this.appConfig = AppConfig("https://api.vendor.example", null, null, null, false, -1)
            } else {
                // The override is applied only when a stored config exists and the configuration
                // supplies a URL.
                if (configuration?.url() != null) {
                    this.appConfig?.mBaseURL = configuration.url()
                }
            }
            // database!! throws when the database was never loaded; that is caught below and the
            // REST client is not rebuilt.
            database!!.appConfigDao().insert(this.appConfig)
            Log2.debug("App Config fetched %s", this.appConfig)
            createRestApi()
        } catch (ex: Exception) {
            return false
        }
        return true
    }

    /**
     * Installed as RxJava 2's global handler so that errors with no subscriber to receive them are
     * logged instead of reaching the default handling, which can crash the app.
     */
    private object RxTwoErrorHandler : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Log2.error(throwable, "RX2 Base ErrorHandler")
        }
    }

    /**
     * The RxJava 3 counterpart, sending the same kind of undelivered errors to the log.
     */
    private object RxThreeErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Log2.error(throwable, "RX3 Base ErrorHandler")
        }
    }

    companion object {
        fun handleIntent(intent: Intent?) {
            // Nothing is done with the intent here.
        }
    }
}
