package com.fenvelia.mobilock.nuovo.sdk.internal.policy

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.UserManager
import com.fenvelia.mobilock.nuovo.sdk.EnrollmentMode
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.SDK_TYPE
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.component.NuovoDeviceAdmin
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoEnterpriseLicenseResponse
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities.FakeLauncher
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedExecutor
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.ELMGetLicenseKey
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Applies the device policies through DevicePolicyManager: the lock (lock-task mode limited to the
 * SDK and the packages allowed for the moment, status bar off), the restrictions the server's
 * settings ask for, the home-screen override used during provisioning, and the Knox licence.
 * Most calls need the SDK to be device owner; with device admin only, a lock turns the screen off.
 */
object PolicyManager {
    /** The device states of the server's settings (device_state). */
    enum class DeviceState(val value: Int) {
        UNKNOWN(SyncSettings.UNKNOWN),
        UNLOCKED(SyncSettings.UNLOCK_DEVICE),
        LOCKED(SyncSettings.LOCK_DEVICE),
        WAITING_FOR_ACTIVATION(SyncSettings.WAITING_FOR_ACTIVATION),
        PHASE_ONE_LOCK(SyncSettings.PHASE_ONE_LOCK),
        PHASE_TWO_LOCK(SyncSettings.PHASE_TWO_LOCK);

        companion object {
            fun of(value: Int): DeviceState = values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    /** Knox licence requests are not repeated within this time. */
    private val LICENSE_COOL_OFF_MILLIS = TimeUnit.MINUTES.toMillis(15)

    private var primary: DevicePolicy? = null
    private var secondary: DevicePolicy? = null
    private val allowedPackages = ConcurrentHashMap.newKeySet<String>()
    @Volatile
    private var syncInProgress = false
    @Volatile
    private var reapplyAfterSync = false
    @Volatile
    private var pingInProgress = false

    private fun context(): Context = Nuovo.INSTANCE.context()

    private fun dpm(): DevicePolicyManager =
        context().getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

    private fun admin(): ComponentName = ComponentName(context(), NuovoDeviceAdmin::class.java)

    private fun isDeviceOwner(): Boolean = dpm().isDeviceOwnerApp(context().packageName)

    /** Picks the restriction providers: Knox first where Knox is enabled, Android always. */
    fun initialize() {
        val android = DevicePolicy(context(), "ANDROID")
        if (AlarmFlags.isKnoxEnabled()) {
            primary = KnoxDevicePolicy(context())
            secondary = android
        } else {
            primary = android
            secondary = null
        }
    }

    fun reinitialize() = initialize()

    fun primaryDevicePolicy(): DevicePolicy? = primary

    fun secondaryDevicePolicy(): DevicePolicy? = secondary

    fun currentDevicePolicy(): DevicePolicy? = primary

    fun devicePolicy(): DevicePolicy? = primary

    fun getProvider(): DevicePolicy? = primary

    fun possibleEnrollmentMode(): EnrollmentMode = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP -> EnrollmentMode.NOT_SUPPORTED
        Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> EnrollmentMode.INCOMPATIBLE_SDK
        AlarmFlags.isKnoxEnabled() -> EnrollmentMode.KNOX_SUPPORTED
        else -> EnrollmentMode.FR_SUPPORTED
    }

    fun enrollmentMode(): EnrollmentMode = possibleEnrollmentMode()

    fun canEnrollNow(): Boolean = possibleEnrollmentMode().let {
        it == EnrollmentMode.KNOX_SUPPORTED || it == EnrollmentMode.FR_SUPPORTED
    }

    fun sdkType(): SDK_TYPE = when {
        primary?.type() == "KNOX" -> SDK_TYPE.KNOX
        isDeviceOwner() -> SDK_TYPE.DEVICE_OWNER
        else -> SDK_TYPE.DEVICE_ADMIN
    }

    /**
     * Locks or unlocks the device. Locked: only the SDK (and the packages allowed for the moment)
     * may run in lock-task mode and the status bar is off; unlocked: both are lifted.
     */
    fun setDeviceLocked(locked: Boolean) {
        PreferenceStore.put("nu_is_locked", locked)
        PreferenceStore.put("key_is_locked_in_nuovo", locked)
        try {
            if (isDeviceOwner()) {
                applyLockTaskPackages()
                dpm().setStatusBarDisabled(admin(), locked)
            } else if (locked && dpm().isAdminActive(admin())) {
                dpm().lockNow()
            }
        } catch (e: Exception) {
            Log2.error(e, "Exception while applying the device lock")
        }
    }

    private fun applyLockTaskPackages() {
        if (!isDeviceOwner()) return
        val packages = if (PreferenceStore.getBoolean("nu_is_locked")) {
            (allowedPackages + context().packageName).toTypedArray()
        } else emptyArray()
        dpm().setLockTaskPackages(admin(), packages)
    }

    /** Lets the package run while the device is locked. */
    fun allowPackage(packageName: String?, allowed: Boolean = true) {
        if (packageName == null) return
        if (allowed) allowedPackages.add(packageName) else allowedPackages.remove(packageName)
        try {
            applyLockTaskPackages()
        } catch (e: Exception) {
            Log2.error(e, "Exception while allowing %s", packageName)
        }
    }

    fun setLaunchAllowed(packageName: String, allowed: Boolean) = allowPackage(packageName, allowed)

    /** Allows the package for the given number of seconds. */
    fun allowTemporarily(packageName: String, seconds: Long, keep: Boolean) {
        allowPackage(packageName, true)
        if (!keep) DelayedExecutor.schedule(seconds, TimeUnit.SECONDS) { allowPackage(packageName, false) }
    }

    /** Dialling lets the phone app run over the lock until the call is over. */
    fun setDialing(dialing: Boolean) {
        PreferenceStore.put("is_dialing_phone", dialing)
        AlarmFlags.getPhonePackage(context())?.let { allowPackage(it, dialing) }
    }

    fun setDialingPhone(dialing: Boolean) = setDialing(dialing)

    /** Hides (blocks) or shows an app; needs device owner. */
    fun setAppBlocked(packageName: String, blocked: Boolean) {
        try {
            if (isDeviceOwner()) dpm().setApplicationHidden(admin(), packageName, blocked)
        } catch (e: Exception) {
            Log2.error(e, "Exception while blocking %s", packageName)
        }
    }

    /** The restrictions every enrolled device gets: no factory reset, no safe boot, no uninstall. */
    fun applyDefaultRestrictions(hard: Boolean) {
        if (!isDeviceOwner()) return
        try {
            dpm().addUserRestriction(admin(), UserManager.DISALLOW_FACTORY_RESET)
            dpm().addUserRestriction(admin(), UserManager.DISALLOW_SAFE_BOOT)
            dpm().setUninstallBlocked(admin(), context().packageName, true)
            if (hard) applyLockTaskPackages()
        } catch (e: Exception) {
            Log2.error(e, "Exception while applying default restrictions")
        }
    }

    /** Applies the restrictions of the stored settings; during a sync they wait for its end. */
    fun applyPolicies(hard: Boolean, fromSync: Boolean) {
        if (syncInProgress && !fromSync) {
            reapplyAfterSync = true
            return
        }
        applyDefaultRestrictions(hard)
        val settings = SyncSettings.settingsOnCallingThread ?: return
        if (!isDeviceOwner()) return
        try {
            setRestriction(UserManager.DISALLOW_FACTORY_RESET, !settings.allowFactoryReset())
            setRestriction(UserManager.DISALLOW_DEBUGGING_FEATURES, !settings.allowUSBDebugging())
            setRestriction(UserManager.DISALLOW_SAFE_BOOT, !settings.allowSafeMode())
            setRestriction(UserManager.DISALLOW_INSTALL_UNKNOWN_SOURCES, settings.shouldDisableUnknownSources())
            setRestriction(UserManager.DISALLOW_OUTGOING_CALLS, !settings.allowOutgoingCalls())
            setRestriction(UserManager.DISALLOW_SMS, !settings.allowMessagingApp())
            for (pkg in settings.getBlockedUninstallPackages() ?: emptyList<String>()) {
                dpm().setUninstallBlocked(admin(), pkg, true)
            }
            setDeviceLocked(settings.isLocked())
        } catch (e: Exception) {
            Log2.error(e, "Exception while applying policies")
        }
    }

    private fun setRestriction(restriction: String, on: Boolean) {
        if (on) dpm().addUserRestriction(admin(), restriction) else dpm().clearUserRestriction(admin(), restriction)
    }

    fun reapply() = applyPolicies(false, false)

    fun refreshPolicies() = applyPolicies(false, false)

    fun loadPolicies(): Single<Any> = Single.fromCallable {
        initialize()
        applyPolicies(false, false)
        true
    }

    fun recover(hard: Boolean, fromSync: Boolean) {
        initialize()
        applyPolicies(hard, fromSync)
    }

    fun beginSync() {
        syncInProgress = true
    }

    fun endSync() {
        syncInProgress = false
        if (reapplyAfterSync) {
            reapplyAfterSync = false
            reapply()
        }
    }

    /** Makes FakeLauncher the home screen (device owner), so a reboot lands in the SDK first. */
    fun setFakeLauncher(activity: Activity) {
        if (!dpm().isDeviceOwnerApp(activity.packageName)) return
        val filter = IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
            addCategory(Intent.CATEGORY_DEFAULT)
        }
        dpm().addPersistentPreferredActivity(admin(), filter, ComponentName(activity, FakeLauncher::class.java))
    }

    fun clearLauncher(context: Context) {
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        if (dpm.isDeviceOwnerApp(context.packageName)) {
            dpm.clearPackagePersistentPreferredActivities(ComponentName(context, NuovoDeviceAdmin::class.java), context.packageName)
        }
    }

    /** Before a shutdown: FakeLauncher becomes home and the default restrictions are applied. */
    fun applyCorePolicy(context: Context) {
        if (context is Activity) setFakeLauncher(context) else if (isDeviceOwner()) {
            val filter = IntentFilter(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
                addCategory(Intent.CATEGORY_DEFAULT)
            }
            dpm().addPersistentPreferredActivity(admin(), filter, ComponentName(context, FakeLauncher::class.java))
        }
        applyDefaultRestrictions(false)
    }

    fun grantPermissionsSilently() {
        primary?.grantRuntimePermissions(context().packageName)
    }

    fun markPingStart() {
        pingInProgress = true
        PreferenceStore.put("last_ping_start_time", System.currentTimeMillis())
    }

    fun markPingEnd() {
        pingInProgress = false
    }

    fun onPingServerStarted() = markPingStart()

    fun onPingServerCompleted() = markPingEnd()

    /** A newly installed package that the settings protect is protected at once. */
    fun onPackageInstalled(packageName: String) {
        val blocked = SyncSettings.settingsOnCallingThread?.getBlockedUninstallPackages()
        if (isDeviceOwner() && blocked?.contains(packageName) == true) {
            dpm().setUninstallBlocked(admin(), packageName, true)
        }
    }

    fun onPackageRemoved(packageName: String) = allowPackage(packageName, false)

    fun onPackageLaunch(packageName: String) {
        PreferenceStore.put("last_launched_package", packageName)
    }

    fun onInstallFailed() {
        PreferenceStore.put("last_install_failed_time", System.currentTimeMillis())
    }

    /** After the SDK's own package was updated, the policies are set up again. */
    fun handleSelfUpdate() {
        initialize()
        reapply()
    }

    /** A Knox licence can be requested when Knox is the provider, not yet activated, and not asked for lately. */
    fun canActivateLicense(): Boolean {
        val knox = primary ?: return false
        if (knox.type() != "KNOX" || knox.isLicenseActivated()) return false
        val last = PreferenceStore.getLong("last_license_request_time", 0L)
        return System.currentTimeMillis() - last > LICENSE_COOL_OFF_MILLIS
    }

    /** Fetches the licence key from the server; applyLicense activates it. */
    fun activateLicense(force: Boolean) {
        if (!force && !canActivateLicense()) return
        PreferenceStore.put("last_license_request_time", System.currentTimeMillis())
        ELMGetLicenseKey.enqueue(primary?.getName())
    }

    fun applyLicense(response: NuovoEnterpriseLicenseResponse?) {
        val key = response?.enterpriseKey?.knoxLicenseKey ?: return
        KnoxEnterpriseLicenseManager.getInstance(context()).activateLicense(key)
    }

    fun scheduleKnoxActivation(force: Boolean) = activateLicense(force)

    fun setKnoxActivation(start: Boolean) {
        PreferenceStore.put("knox_activation_in_progress", start)
        if (start) activateLicense(true)
    }

    fun recordLicenseStatus(status: String?) {
        PreferenceStore.put("knox_license_status", status)
        if (status == "success") PreferenceStore.put("is_license_activated", true)
    }
}
