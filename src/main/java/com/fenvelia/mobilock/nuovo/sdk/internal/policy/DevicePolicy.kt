package com.fenvelia.mobilock.nuovo.sdk.internal.policy

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.component.NuovoDeviceAdmin

/**
 * A restriction provider: the Android device-policy API ("ANDROID") or Samsung Knox ("KNOX"),
 * which reaches the same device-policy calls once its licence is activated.
 */
open class DevicePolicy(protected val context: Context, private val type: String) {
    protected val dpm: DevicePolicyManager =
        context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    protected val admin = ComponentName(context, NuovoDeviceAdmin::class.java)

    fun type(): String = type

    fun getName(): String = type

    fun isDeviceOwner(): Boolean = dpm.isDeviceOwnerApp(context.packageName)

    fun isAdminActive(): Boolean = dpm.isAdminActive(admin)

    /** Knox only: whether the Knox licence has been activated. */
    open fun isLicenseActivated(): Boolean = true

    open fun canAccessKnoxApis(): Boolean = false

    /** The Knox SDK version of the provider; 0 when it is not Knox. */
    open fun knoxSdkVersion(): Double = 0.0

    fun isWallpaperSet(): Boolean = PreferenceStore.getBoolean("rp_wallpaper_set_$type", false)

    fun setWallpaperSet(set: Boolean) = PreferenceStore.put("rp_wallpaper_set_$type", set)

    /** Grants one runtime permission to the package; needs device owner. */
    fun grantPermission(packageName: String, permission: String): Boolean {
        if (!isDeviceOwner()) return false
        return dpm.setPermissionGrantState(admin, packageName, permission,
            DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED)
    }

    /** Grants every runtime permission the package requests. */
    fun grantRuntimePermissions(packageName: String) {
        val info = context.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        for (permission in info.requestedPermissions ?: emptyArray()) {
            try {
                grantPermission(packageName, permission)
            } catch (e: Exception) {
                Log2.info("Could not grant %s - %s", permission, e.message)
            }
        }
    }

    /** Keeps the package from being uninstalled or its admin removed by the user. */
    fun enforce(packageName: String) {
        if (isDeviceOwner()) dpm.setUninstallBlocked(admin, packageName, true)
    }
}

/**
 * Samsung Knox: usable once its licence is activated (KnoxActivationReceiver records it). The
 * licence manager used (com.samsung.android.knox.license) belongs to Knox 3.0 and later.
 */
class KnoxDevicePolicy(context: Context) : DevicePolicy(context, "KNOX") {
    override fun isLicenseActivated(): Boolean = PreferenceStore.getBoolean("is_license_activated", false)

    override fun canAccessKnoxApis(): Boolean = isLicenseActivated() && (isAdminActive() || isDeviceOwner())

    override fun knoxSdkVersion(): Double = 3.0
}
