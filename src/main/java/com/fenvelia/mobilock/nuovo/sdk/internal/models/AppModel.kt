/*
 * Wraps one installed app's ApplicationInfo as a list item and loads its label, icon and version
 * lazily from PackageManager. Whether the APK at sourceDir still exists decides the outcome: the
 * real label and icon are loaded, or else the package name and the system default icon are used.
 * The result is remembered in mMounted, so a later call retries once the file is back. Selection,
 * visibility, position and the update and install-first flags are plain state kept for the caller,
 * and many other list-item options are fixed constants or no-ops.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable

import java.io.File

class AppModel(private val mContext: Context, private val appInfo: ApplicationInfo) : IListItem {
    private var label: String? = null
    private var isVisible = true
    private var isSelected = false
    override fun loadLabel(context: Context?) {
        // The label is reloaded when none is cached yet or the APK was last seen missing. Once it
        // is mounted with a label, later calls keep the cached text.
        if (label == null || !mMounted) {
            // If the APK file is gone, the package name stands in as the label, and mMounted is
            // cleared so the next call tries again.
            if (!mApkFile.exists()) {
                mMounted = false
                label = appInfo.packageName
            } else {
                mMounted = true
                label = appInfo.loadLabel(context!!.packageManager).toString()
                if (label.toString() == null) {
                }
            }
        }
        val packageName = appInfo.packageName
        // This check runs on every call, after the cache check, and overrides any loaded label
        // when the package matches the caller's own context. The context must be non-null, or !!
        // throws.
        if (packageName == context!!.packageName) {
            label = applicationPackageName
        }
    }

    override fun isClickable(): Boolean {
        return true
    }

    override fun setClickable(value: Boolean) {
    }

    override fun getAppInfo(): ApplicationInfo {
        return appInfo
    }

    override fun getLabel(): String? {
        return label
    }

    override fun isVisible(): Boolean {
        return isVisible
    }

    override fun isSelected(): Boolean {
        return isSelected
    }

    private var mIcon: Drawable? = null
    override fun getIcon(): Drawable? {
        // The first successful load leaves mMounted as it was. If loadLabel has not set it, the
        // second call reloads the icon and sets mMounted, and only later calls return the cache
        // directly. Whenever the APK is missing, the default icon is returned, even if an icon was
        // cached.
        if (mIcon == null) {
            if (mApkFile.exists()) {
                mIcon = appInfo.loadIcon(mContext.packageManager)
                return mIcon
            } else {
                mMounted = false
            }
        } else if (!mMounted) {
            // If the mounted is false, try to load icon again.
            if (mApkFile.exists()) {
                mMounted = true
                mIcon = appInfo.loadIcon(mContext.packageManager)
                return mIcon
            }
        } else {
            return mIcon
        }
        // This fallback fetches a new default drawable on each call and does not cache it.
        return mContext.resources.getDrawable(
            android.R.drawable.sym_def_app_icon
        )
    }

    private var position = 0
    private var type = 0

    override fun getPosition(): Int {
        return position
    }

    override fun setVisible(isVisible: Boolean) {
        this.isVisible = isVisible
    }

    override fun setSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }

    private val mApkFile: File
    private var mInstall = false

    private var mUpdate = false
    private var mMounted = false

    init {
        // The APK path is fixed at construction, and its existence is checked on each label or
        // icon load.
        mApkFile = File(appInfo.sourceDir)
    }

    fun getVersionName(): String {
        return packageInfo.versionName ?: ""
    }

    val versionCode: Int
        get() = packageInfo.versionCode
    /**
     * This is computed on every access, so each versionCode or getVersionName call queries
     * PackageManager again. It tries a plain lookup, then one including uninstalled packages, and
     * finally an empty PackageInfo. With the empty one, versionName falls back to "" and
     * versionCode is 0.
     */
    private val packageInfo: PackageInfo
        get() {
            var pi: PackageInfo? = null
            try {
                pi = mContext.packageManager.getPackageInfo(
                    appInfo.packageName,
                    0
                )
            } catch (e: PackageManager.NameNotFoundException) {
            }
            if (pi == null) {
                try {
                    pi = mContext.packageManager.getPackageInfo(
                        appInfo.packageName,
                        PackageManager.GET_UNINSTALLED_PACKAGES
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            if (pi == null) {
                pi = PackageInfo()
            }
            return pi
        }

    override fun hasUpdate(): Boolean {
        return mUpdate
    }

    override fun setUpdate(mUpdate: Boolean) {
        this.mUpdate = mUpdate
    }

    override fun setPosition(index: Int) {
        position = index
    }

    // by install
    override fun hasInstallFirst(): Boolean {
        return mInstall
    }

    override fun setInstallFirst(value: Boolean) {
        mInstall = value
    }

    override fun getType(): Int {
        return type
    }

    /**
     * Nothing is built here; getLaunchIntent asks PackageManager afresh each time.
     */
    override fun buildLaunchIntent(info: ResolveInfo?) {
    }

    // for uninstall
    override fun hasUnInstall(): Boolean {
        return false
    }

    override fun getLaunchIntent(): Intent? {
        // This returns null when the package has no launchable activity.
        return mContext.packageManager
            .getLaunchIntentForPackage(appInfo.packageName)
    }

    override fun hasManyLaunchers(): Boolean {
        return false
    }

    override fun getFirstInstallLocalIconPath(): String? {
        return null
    }

    override fun getFirstInstallIconUri(): String? {
        return null
    }

    override fun setUninstall(value: Boolean) {
    }

    override fun setClearTask(value: Boolean) {
    }

    override fun setNotificationEnabled(value: Boolean) {
    }

    override fun setHasManyLaunchers(value: Boolean) {}
    override fun getApplicationPackageName(): String {
        return appInfo.packageName
    }

    override fun isToClearTask(): Boolean {
        return false
    }

    override fun isNotificationEnabled(): Boolean {
        return false
    }

    override fun isChildApp(): Boolean {
        return false
    }

    override fun isBrowserShortcut(): Boolean {
        return false
    }

    override fun isBrowser(): Boolean {
        return false
    }

    override fun setBrowser(value: Boolean) {
    }
}
