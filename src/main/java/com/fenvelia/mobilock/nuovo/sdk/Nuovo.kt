/*
 * Public singleton entry point for host apps. Enrollment, lock state, device info, logs and
 * recovery calls mostly forward to methods inherited from NuovoInternal. Its own logic covers
 * starting the phone app and placing a call. Both paths start the activity as a new task hidden
 * from recents. When DeviceCapabilities, AndroidVersion and AlarmFlags all allow it, they also ask
 * that background activity starts be allowed, and fall back to a plain start if that call throws.
 * Every start uses the Context returned by the inherited context().
 */
package com.fenvelia.mobilock.nuovo.sdk

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import com.fenvelia.mobilock.nuovo.sdk.internal.EnrollmentNotifier
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.AuthController
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.ManagerHelper
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AndroidVersion
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceCapabilities
import exceptions.EnrollmentException

class Nuovo : NuovoInternal() {

    @Keep
    companion object {
        /**
         * Created eagerly when the companion object is first touched; instance() hands out this
         * same object each time.
         */
        internal val INSTANCE = Nuovo()

        /**
         * Return the instance of the singleton.
         */
        @JvmStatic
        fun instance() = INSTANCE
    }

    /**
     * Starts the launcher activity of packageName. A null name, or a package with no launch
     * intent, leaves launchIntent null, so the !! throws NullPointerException; launchPhone relies
     * on its catch for that case.
     */
    @Throws(Exception::class)
    private fun launchPackage(packageName: String?) {
        val pm: PackageManager = context().packageManager
        var launchIntent: Intent? = null

        if (packageName != null) {
            launchIntent = pm.getLaunchIntentForPackage(packageName)
        }

        launchIntent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        // All three checks must pass before the options path is tried; otherwise the intent starts
        // with no options bundle.
        if (DeviceCapabilities.isSupported() && AndroidVersion.versionCheck.isNewEnough() && AlarmFlags.isEnabled()) {
            try {
                val activityOptions = ActivityOptions.makeBasic()
                // setPendingIntentBackgroundActivityStartMode is a newer ActivityOptions API; any
                // exception here, including a missing method or a rejected start, drops to the
                // plain startActivity below.
                activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                context().startActivity(launchIntent, activityOptions.toBundle())
            } catch (e: Exception) {
                context().startActivity(launchIntent)
            }

        } else {
            context().startActivity(launchIntent)
        }
    }

    /**
     * The overrides and one-line members that follow forward to NuovoInternal and add no logic of
     * their own.
     */
    override fun activateKnoxLicense(): Boolean = super.activateKnoxLicense()

    @Throws(EnrollmentException::class)
    fun autoEnrollDevice(context: Context?) = super.autoEnrollInternal(context)

    fun canAutoEnroll(): Boolean = super.canAutoEnrollInternal()

    fun dialPhone(phoneNumber: String): Boolean {
        try {
            if (TextUtils.isEmpty(phoneNumber)) {
                Log2.logger.info("Phone number is empty")
                return false
            }

            // Dialing is enabled before the intent is resolved and turned off again when nothing
            // handles the call.
            PolicyManager.setDialing(true)
            // The loop below trims characters at or below ' ' (spaces and control characters) from
            // both ends. It checks the start and the end in turn until each side meets a printable
            // character or the indices cross. For "  12 ", st moves 0→2 and en moves 4→3, giving
            // "12".
            var st = 0
            var en = phoneNumber.length - 1
            var toStart = true
            var startDone = false
            var endDone = false
            // If the number is all whitespace, for example "  ", then st passes en (st=1, en=0)
            // and data becomes the empty string. Only the untrimmed value was checked for
            // emptiness above.
            while ((st <= en) && !(startDone && endDone)) {
                if (toStart) {
                    val isWhiteSpace = phoneNumber[st] <= ' '
                    if (!startDone) {
                        if (!isWhiteSpace) {
                            startDone = true
                        } else {
                            st++
                        }
                    }
                    toStart = false
                } else {
                    val isWhiteSpace = phoneNumber[en] <= ' '
                    if (!endDone) {
                        if (!isWhiteSpace) {
                            endDone = true
                        } else {
                            en--
                        }
                    }
                    toStart = true
                }
            }
            // Skips substring when nothing was trimmed, so the original string is used as is.
            val data = if (st > 0 || en < phoneNumber.length - 1) phoneNumber.substring(st, en + 1) else phoneNumber
            val uri: Uri = Uri.parse("tel:" + data)
            // ACTION_CALL places the call directly rather than opening a dialer. If startActivity
            // throws, for example a SecurityException without call permission, the outer catch
            // returns false.
            val intent = Intent(Intent.ACTION_CALL, uri)
            // With no handler for ACTION_CALL nothing starts, and the method returns false
            // without calling onPhoneDialed.
            if (intent.resolveActivity(context().packageManager) != null) {
                startActivityWithOptions(intent)
                Log2.logger.info("Launched phone with number")
            } else {
                Log2.logger.info("Resolve activity not found for dial phone")
                PolicyManager.setDialing(false)
                return false
            }
            // Reached only after the call activity started; a false return never triggers
            // onPhoneDialed.
            ManagerHelper.onPhoneDialed()
            return true
        } catch (exe: Exception) {
            Log2.logger.error(exe, "Exception while dial phone")
            return false
        }
    }

    @Throws(EnrollmentException::class)
    fun enrollDevice(context: Context?, password: String?) = super.enrollDeviceInternal(context, password)

    fun getDeviceInfo(): NUDeviceInfo = super.deviceInfoInternal()

    /**
     * The getter recomputes on every read and can throw EnrollmentException.
     */
    val possibleEnrollmentMode: EnrollmentMode?
        @Throws(EnrollmentException::class) get() = super.possibleEnrollmentModeInternal()

    override fun init(config: NuovoConfiguration) = super.init(config)

    @Throws(EnrollmentException::class)
    fun isDeviceReadyForEnrollment(): Boolean = super.canEnrollDeviceNow()

    override fun isDeviceRooted(): Boolean = super.isDeviceRooted()

    @Throws(EnrollmentException::class)
    override fun isDeviceSupported(): Boolean = super.isDeviceSupported()

    override fun isEULAAccepted(): Boolean = super.isEULAAccepted()

    fun isEnrolled(): Boolean = super.isEnrolledInternal()

    override fun isKnoxActivated(): Boolean = super.isKnoxActivated()

    fun isLocked(): Boolean = super.isLockedInternal()

    fun launchOfflinePage(): Boolean = super.launchOfflinePageInternal()

    fun launchPhone(): Boolean {
        try {
            // The package is allowed through PolicyManager before launch, so the phone app is
            // permitted when it opens. A null package skips that step and makes launchPackage
            // throw.
            val phonePkg: String? = AlarmFlags.getPhonePackage(context())
            if (phonePkg != null) {
                PolicyManager.allowPackage(phonePkg, true)
            }
            launchPackage(phonePkg)
            // True means startActivity returned without throwing, not that the app is visible.
            return true
        } catch (e: Exception) {
            Log2.logger.error(e, "Exception while launching Phone app")
            // Failure is shown to the user as a long toast as well as logged, then reported as
            // false.
            Toast.makeText(Nuovo.instance().context(), R.string.nuovo_cannot_launch_phone, Toast.LENGTH_LONG).show()
            return false
        }
    }

    fun onActivateDeviceAdmin(deviceAdminExplanationString: String) {
        try {
            // Already-enrolled devices skip the device admin request; any exception is only
            // printed.
            if (isEnrolled()) return
            EnrollmentNotifier.requestDeviceAdmin(deviceAdminExplanationString)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onDeviceAdminActivationCancelled() {
        try {
            // The cancellation status is sent only while not enrolled; exceptions are swallowed
            // without logging.
            if (isEnrolled()) return
            EnrollmentNotifier.notifyStatus(EnrollmentStatus.ENROLLMENT_CANCELLED_BY_USER)
        } catch (ignored: Exception) {
        }

    }

    fun openWifiSettings(): Boolean = super.openWifiSettingsInternal()

    fun recover() {
        PolicyManager.recover(true, false)
    }

    fun refresh() = super.refreshInternal()

    fun reset() {
        AuthController.reset()
    }

    fun sdkType(): SDK_TYPE = PolicyManager.sdkType()

    /**
     * Callers must check that the device runs API 24 (N) or later before calling this.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    override fun shouldShowAdditionalSetupScreen(): Boolean = super.shouldShowAdditionalSetupScreen()

    override fun showAdditionalSetupScreen(): Boolean = super.showAdditionalSetupScreen()

    override fun showEULA() {
        Log2.logger.info("MAIN EULA TRIGGER")
        super.showEULA()
    }

    fun uploadLogs(): Boolean = super.uploadLogsInternal()

    /**
     * Starts the intent as a new task kept out of recents,
     * passing activity options where the device supports them.
     * @param intent Intent to be executed.
     */
    @Throws(Exception::class)
    private fun startActivityWithOptions(intent: Intent) {
        // Assigning flags replaces any flags the caller set on the intent.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        if (DeviceCapabilities.isSupported() && AndroidVersion.versionCheck.isNewEnough() && AlarmFlags.isEnabled()) {
            try {
                val options = ActivityOptions.makeBasic()
                options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                context().startActivity(intent, options.toBundle())
            } catch (e: Exception) {
                context().startActivity(intent)
            }
        } else {
            context().startActivity(intent)
        }
    }
}
