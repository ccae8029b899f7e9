/*
 * Reacts to package broadcasts and PackageInstaller session results for the SDK's managed apps.
 * onReceive sends an update to the host app to a device-properties job and the policy self-update,
 * and forwards installer confirmation intents to handleIntentFromInstaller. Only on an activated
 * device does it treat actionless intents as install results and the added, removed and replaced
 * actions as package changes. Failed installs retry through InstallFallback with the stored
 * NuovoDownload file. Successful adds and replaces run cleanUpPostUpgrade on the io scheduler,
 * which reports the install, cleans up the download and reapplies policy.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.component

import activation.ActivationState
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.os.Parcelable
import android.text.TextUtils
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.AppStatusReporter
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.DownloadHandler
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.InstallFallback
import com.fenvelia.mobilock.nuovo.sdk.internal.models.NuovoDownload
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceCapabilities
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.DevicePropertiesWorker
import rx.Subscriber
import rx.Observable
import rx.schedulers.Schedulers

/**
 * A receiver for package updates in the system.
 */
class NuovoPackageUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val packageName = getPackageNameFromIntent(intent)
        // getPackageNameFromIntent gives "" when the intent has no data, so an actionless
        // installer result never matches here. Self-updates return before AlarmFlags.record and
        // before the activation check.
        if (TextUtils.equals(packageName, context.packageName)){
            Log2.info("Update received for our own Package, passing to AppUpgrade")
            DevicePropertiesWorker.scheduleDevicePropertiesJob()
            PolicyManager.handleSelfUpdate()
            return
        }

        AlarmFlags.record(intent)
        // An intent carrying EXTRA_INTENT is handled even on a device that is not activated. One
        // example is the confirmation a PackageInstaller session sends when user action is needed.
        if (intent.hasExtra(Intent.EXTRA_INTENT)) {
            handleIntentFromInstaller(context, intent)
            return
        }

        // If the device is not activated then do not handle any
        // of the below mentioned cases
        if (ActivationState.isActivated().not())
            return

        val action = intent.action
        // An intent without an action is read as an install-session result.
        if (TextUtils.isEmpty(action)) {
            if (DeviceCapabilities.isEnabled()) {
                val pkgName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME)
                val statusMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
                // Defaults to 0 when the extra is absent, and is only logged.
                val legacyStatus = intent.getIntExtra("android.content.pm.extra.LEGACY_STATUS", 0)

                // A null status message also counts as failure, because Kotlin's nullable equals
                // returns false when only the receiver is null. For example,
                // "INSTALL_FAILED_INVALID_APK" or no message at all both lead to the fallback
                // path.
                if (!statusMessage.equals("INSTALL_SUCCEEDED", ignoreCase = true)) {
                    Log2.info("Install failed status , package name - %s , error - %s , legacy status code - %s", pkgName, statusMessage, legacyStatus)
                    val download = NuovoDownload.findByPackage(pkgName)
                    if (download != null) {
                        PolicyManager.onInstallFailed()
                        // Create may give null, in which case the fallback install is skipped. The
                        // retry uses the file path stored with the download.
                        val fallback = InstallFallback.Create(Nuovo.INSTANCE.context())
                        fallback?.install(download, download.filePath)
                    } else {
                        Log2.info("Found no download for Nuovo package to try legacy fallback!!")
                    }
                }
            }
            return
        }

        when (action) {
            Intent.ACTION_PACKAGE_ADDED -> {
                // During an update the system sends PACKAGE_ADDED with EXTRA_REPLACING set,
                // followed by PACKAGE_REPLACED. Skipping the first keeps the sync and
                // onPackageInstalled from running twice.
                if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
                    return

                Log2.info("onPackageAdded pkg = %s", packageName)
                syncPackageStatus(packageName)
                PolicyManager.onPackageInstalled(packageName)
            }

            Intent.ACTION_PACKAGE_REMOVED -> {
                // Unlike the added case, removals sent as part of a replace are not filtered and
                // reach onPackageRemoved.
                if (TextUtils.isEmpty(packageName))
                    return

                Log2.info("onPackageRemoved pkg = %s", packageName)
                PolicyManager.onPackageRemoved(packageName)
            }

            Intent.ACTION_PACKAGE_REPLACED -> {
                if (TextUtils.isEmpty(packageName))
                    return

                Log2.info("onPackageReplaced pkg = %s", packageName)
                syncPackageStatus(packageName)
                PolicyManager.onPackageInstalled(packageName)
            }
        }
    }

    // Launch the installer intent so the Package Installer can show its activity
    private fun handleIntentFromInstaller(context: Context, intent: Intent) {
        val installerIntent = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_INTENT) as Intent
        // The installer activity is only shown, it is never handed access to our content
        installerIntent.selector = null
        // Clears the four grant bits by ANDing with the inverse of their union. For example, flags
        // holding FLAG_GRANT_READ_URI_PERMISSION and FLAG_ACTIVITY_CLEAR_TOP keep only CLEAR_TOP.
        installerIntent.flags = installerIntent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION
                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        // Stays true unless resolving throws. In that case the catch has already tried the
        // file-based installer, so the block below must not start the intent as well.
        var launch = true
        try {
            // Any exception while resolving the activity or reading its package goes to the catch
            // below.
            val packageInfo = installerIntent.resolveActivity(context.packageManager)
            val packageName = packageInfo.packageName

            // We want to show only Package Installer activity
            val packageInstaller =  TextUtils.equals(packageName, "com.android.packageinstaller")
                    || TextUtils.equals(packageName, "com.google.android.packageinstaller")

            // A resolved activity outside the two installer packages ends the method with no
            // launch and no fallback.
            if (packageInstaller.not())
                return
        } catch (e: Exception) {
            Log2.info("PUPR: Resolving intent exception %s", e)

            // Intent could not be resolved, so it is not launched
            launch = false
            val pkgName = installerIntent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME)
            val path = NuovoDownload.findByPackage(pkgName)?.filePath

            // When there is no stored download or its path is empty, nothing is opened.
            if (!TextUtils.isEmpty(path))
                AlarmFlags.openInstaller(context, path)
        }

        try {
            if (launch) {
                // NEW_TASK is needed because a receiver's context is not an activity.
                installerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(installerIntent)
            }
        } catch (e: ActivityNotFoundException) {
            Log2.error(e, "Unable to show package installer activity")
            val pkgName = installerIntent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME)
            val path = NuovoDownload.findByPackage(pkgName)?.filePath

            // Uses the same fallback as the resolve failure: open the stored file through
            // AlarmFlags.openInstaller, or stop if no path is known.
            if (TextUtils.isEmpty(path))
                return

            AlarmFlags.openInstaller(context, path)
        }
    }

    /**
     * Takes the result of DownloadHandler.cleanUp and ignores every signal, including errors.
     */
    private class NoOpBooleanSubscriber : Subscriber<Boolean>() {
        override fun onCompleted() {}
        override fun onError(e: Throwable?) {}
        override fun onNext(b: Boolean?) {}
    }

    /**
     * cleanUpPostUpgrade runs on the io scheduler, off the broadcast thread. onErrorReturn turns
     * any thrown exception into false, so the subscriber sees onNext followed by onCompleted.
     */
    private fun syncPackageStatus(packageName: String) {
        Observable.fromCallable { cleanUpPostUpgrade(packageName) }
                .onErrorReturn { false }
                .subscribeOn(Schedulers.io())
                .subscribe(SyncStatusSubscriber())
    }

    private class SyncStatusSubscriber : Subscriber<Boolean>() {
        /**
         * Runs once per sync with true or false; the value is only logged.
         */
        override fun onNext(b: Boolean?) {
            Log2.info("syncStatusToServerAndDeleteDownloadRecord onError calling checkPendingInstallUpdates")
        }

        override fun onCompleted() {}

        // It should never reach here as we always return false on errors
        override fun onError(e: Throwable) {}
    }

    companion object {
        /**
         * For data "package:com.example.app", schemeSpecificPart is "com.example.app". With no
         * data the result is the empty string.
         */
        fun getPackageNameFromIntent(intent: Intent): String {
            val data = intent.data
            return if (data != null) data.schemeSpecificPart else ""
        }

        fun createIntentFilter(): IntentFilter {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_PACKAGE_ADDED)
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package broadcasts carry a package: URI, and a filter with no data scheme would not
            // match intents that have data.
            filter.addDataScheme("package")
            return filter
        }

        /**
         * Called from syncPackageStatus for added and replaced packages.
         */
        private fun cleanUpPostUpgrade(pkgName: String): Boolean {
            val download = NuovoDownload.findByPackage(pkgName)

            // Nothing to clean up when no download exists for the package
            if (download != null) {
                Log2.info("UPG: Deleting Post Upgrade %d", download.id)

                // Mark the App as installed in Download Status
                AppStatusReporter.reportStatus(download.packageName,
                        download.versionName, AppStatusReporter.DownloadEvent.DOWNLOAD_INSTALLED)

                // The cleanup Observable is subscribed and its result is dropped by
                // NoOpBooleanSubscriber.
                DownloadHandler.cleanUp(download.packageName!!)
                        .subscribe(NoOpBooleanSubscriber())

                // Re-apply the policy right away for the updated App
                PolicyManager.reapply()
            }
            // Returns true whether or not a download was found. Failures surface only as
            // exceptions, which syncPackageStatus maps to false.
            return true
        }
    }
}
