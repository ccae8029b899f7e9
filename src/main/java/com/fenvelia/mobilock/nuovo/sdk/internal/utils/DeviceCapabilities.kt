package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.os.Build

/**
 * Platform-level gates: each tells whether the running Android version has the API a caller is
 * about to use.
 */
object DeviceCapabilities {
    private fun atLeast(level: Int) = Build.VERSION.SDK_INT >= level

    fun isLollipopOrAbove() = atLeast(Build.VERSION_CODES.LOLLIPOP)
    fun isOreoOrAbove() = atLeast(Build.VERSION_CODES.O)
    fun isAndroid12OrAbove() = atLeast(Build.VERSION_CODES.S)
    fun isAtLeastS() = atLeast(Build.VERSION_CODES.S)
    /** PackageInstaller status broadcasts (API 21). */
    fun isEnabled() = atLeast(Build.VERSION_CODES.LOLLIPOP)
    /** SubscriptionManager, needed to tie a SIM lock to IMSIs (API 22). */
    fun isImsiLockRequired() = atLeast(Build.VERSION_CODES.LOLLIPOP_MR1)
    fun isSimSwapSupported() = atLeast(Build.VERSION_CODES.LOLLIPOP_MR1)
    fun supportsSubscriptionInfo() = atLeast(Build.VERSION_CODES.LOLLIPOP_MR1)
    /** TelephonyManager.createForSubscriptionId (API 24). */
    fun isSubscriptionIdSupported() = atLeast(Build.VERSION_CODES.N)
    /** WallpaperManager.setBitmap with flags (API 24). */
    fun isLiveWallpaperSupported() = atLeast(Build.VERSION_CODES.N)
    fun supportsAnimatedProgress() = atLeast(Build.VERSION_CODES.N)
    /** Build.getSerial (API 26). */
    fun isSerialRestricted() = atLeast(Build.VERSION_CODES.O)
    fun supportsAccountUpdateListener() = atLeast(Build.VERSION_CODES.O)
    fun supportsPermissionStatus() = atLeast(Build.VERSION_CODES.M)
    fun supportsLongVersionCode() = atLeast(Build.VERSION_CODES.P)
    fun supportsExtendedWebSettings() = atLeast(Build.VERSION_CODES.LOLLIPOP)
    fun supportsExactAlarmPermission() = atLeast(Build.VERSION_CODES.S)
    /** From Android 12 the provisioning-mode result carries no action. */
    fun shouldSkipProvisioningAction() = atLeast(Build.VERSION_CODES.S)
    /** ActivityOptions' background-start mode (API 34). */
    fun isSupported() = atLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun supportsActivityStartOptions() = atLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun supportsLaunchOptions() = atLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
}
