package com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp

import android.content.Context
import android.webkit.JavascriptInterface

/**
 * The object the lock-screen web app reaches as window.nuovo: each call is handed to the
 * engine's Listener.
 */
class JsBridge(private val context: Context, private val listener: Listener) {
    /** What the web app can ask of the device. */
    interface Listener {
        fun openSIMToolkit()
        fun launchPhone()
        fun launchSms()
        fun launchAppWithPackage(pack: String?)
        fun isTosAccepted(): Boolean
        fun onTOSAccepted()
        fun onTOSRejected()
        fun onTOSDone()
        fun onLocationTOSAccepted()
        fun getLocale(): String?
        fun getMessagesJson(): String?
        fun unlock(schedule: String?)
        fun getLockScreenSettings(): String?
        fun isAppAvailableToLaunch(packageName: String?): Boolean
        fun isCodeUsed(code: String?): Boolean
        fun launchUSSDCode(ussdCode: String?)
        fun unlockWithAutoLockAndReload(schedule: String?, nextLockTime: Long, code: String?)
        fun unlockWithAutoLock(schedule: String?, nextLockTime: Long, code: String?)
        fun dialPhone(number: String)
        fun isSimInserted(): Boolean
        fun syncMessages()
        fun getScheduledLockTime(): Long
        fun getOfflineReason(): Int
        fun getSim1DisplayInfo(): String?
        fun getSim2DisplayInfo(): String?
    }

    @JavascriptInterface
    fun openSIMToolkit() = listener.openSIMToolkit()

    @JavascriptInterface
    fun launchPhone() = listener.launchPhone()

    @JavascriptInterface
    fun launchSms() = listener.launchSms()

    @JavascriptInterface
    fun launchAppWithPackage(pack: String?) = listener.launchAppWithPackage(pack)

    @JavascriptInterface
    fun isTosAccepted(): Boolean = listener.isTosAccepted()

    @JavascriptInterface
    fun onTOSAccepted() = listener.onTOSAccepted()

    @JavascriptInterface
    fun onTOSRejected() = listener.onTOSRejected()

    @JavascriptInterface
    fun onTOSDone() = listener.onTOSDone()

    @JavascriptInterface
    fun onLocationTOSAccepted() = listener.onLocationTOSAccepted()

    @JavascriptInterface
    fun getLocale(): String? = listener.getLocale()

    @JavascriptInterface
    fun getMessagesJson(): String? = listener.getMessagesJson()

    @JavascriptInterface
    fun unlock(schedule: String?) = listener.unlock(schedule)

    @JavascriptInterface
    fun getLockScreenSettings(): String? = listener.getLockScreenSettings()

    @JavascriptInterface
    fun isAppAvailableToLaunch(packageName: String?): Boolean = listener.isAppAvailableToLaunch(packageName)

    @JavascriptInterface
    fun isCodeUsed(code: String?): Boolean = listener.isCodeUsed(code)

    @JavascriptInterface
    fun launchUSSDCode(ussdCode: String?) = listener.launchUSSDCode(ussdCode)

    @JavascriptInterface
    fun unlockWithAutoLockAndReload(schedule: String?, nextLockTime: Long, code: String?) = listener.unlockWithAutoLockAndReload(schedule, nextLockTime, code)

    @JavascriptInterface
    fun unlockWithAutoLock(schedule: String?, nextLockTime: Long, code: String?) = listener.unlockWithAutoLock(schedule, nextLockTime, code)

    @JavascriptInterface
    fun dialPhone(number: String) = listener.dialPhone(number)

    @JavascriptInterface
    fun isSimInserted(): Boolean = listener.isSimInserted()

    @JavascriptInterface
    fun syncMessages() = listener.syncMessages()

    @JavascriptInterface
    fun getScheduledLockTime(): Long = listener.getScheduledLockTime()

    @JavascriptInterface
    fun getOfflineReason(): Int = listener.getOfflineReason()

    @JavascriptInterface
    fun getSim1DisplayInfo(): String? = listener.getSim1DisplayInfo()

    @JavascriptInterface
    fun getSim2DisplayInfo(): String? = listener.getSim2DisplayInfo()
}
