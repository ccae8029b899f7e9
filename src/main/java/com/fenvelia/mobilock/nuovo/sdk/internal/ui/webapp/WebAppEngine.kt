/*
 * Hosts a web-based lock-screen app in a WebView and lets the page's scripts call device actions
 * through a bridge object named nuovo. Construction runs configureSettings, which sets cookies and
 * settings, installs the chrome and page clients, picks a cache mode and records this engine in
 * the companion's weak reference. loadPage then sets loadedUrl, and that URL's scheme, host and
 * port decide which new windows, geolocation prompts and link navigations the clients allow. Page
 * progress, loading and error events go to the WebAppView callback, and terms-of-service events go
 * to the optional HostCallbackHandler. loadPage must supply a callback before page events arrive,
 * because the clients dereference jsCallback with !!.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout


import com.google.gson.Gson
import com.fenvelia.mobilock.managers.LockManager
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.DeviceController
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.ManagerHelper
import com.fenvelia.mobilock.nuovo.sdk.internal.models.BroadcastMessageData
import com.fenvelia.mobilock.nuovo.sdk.internal.models.LockSchedule
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.models.UsedCodes
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AndroidVersion
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.CacheState
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceCapabilities
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.SimStateHelper
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.UnlockMethod
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.SyncSettingsWorker

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * in code or inflated from layout XML.
 */
class WebAppEngine @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : WebView(context, attrs, defStyle) {

    /**
     * Both settings fields are filled once by configureSettings and reused by updateCacheMode.
     */
    private var cookieManager: CookieManager? = null
    private var webSettings: WebSettings? = null

    /**
     * Receives page loading, progress and error events; it is assigned only by loadPage, so events
     * that arrive before loadPage has run would hit a null.
     */
    private var jsCallback: WebAppView? = null

    /**
     * Origin anchor for isLoadedOrigin. While it is null, every origin check fails, so links are
     * cancelled, new windows are refused and geolocation is denied.
     */
    private var loadedUrl: String? = null

    /**
     * Optional target for terms-of-service events; the bridge uses safe calls, so the events are
     * dropped while it is unset.
     */
    private var hostCallbackHandler: HostCallbackHandler? = null

    /**
     * These fields are declared above init, so their null initializers run first and the values
     * configureSettings assigns here are not overwritten afterwards.
     */
    init {
        this.configureSettings(context)
    }

    /**
     * The cache mode is re-evaluated on every load, so the online state at load time chooses
     * between network loading and cache-only loading.
     */
    override fun loadUrl(url: String) {
        updateCacheMode()
        super.loadUrl(url)
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // When the page is clamped at an edge it cannot scroll further, so pull-to-refresh on a
        // SwipeRefreshLayout parent is re-enabled. onTouchEvent disables it again at the start of
        // the next gesture.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        try {
            if (clampedX || clampedY){
                val parent = this.parent
                if (parent is SwipeRefreshLayout){
                    parent.isEnabled = true
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Each new touch-down disables the parent's refresh, so a drag that starts inside scrollable
     * content scrolls the page. The method returns true whatever super returned, so this view
     * keeps the rest of the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        try {
            if (event.actionMasked == MotionEvent.ACTION_DOWN){
                val parent = this.parent
                if (parent is SwipeRefreshLayout){
                    parent.isEnabled = false
                }
            }
        } catch (e: Exception) {

        }
        return true
    }

    /**
     * A reload re-checks connectivity the same way as loadUrl, so a page first shown from cache is
     * fetched from the network once the device is online again.
     */
    override fun reload() {
        updateCacheMode()
        super.reload()
    }

    /**
     * Child views are removed before destroy; the engine must not be used after this call.
     */
    fun destroyEngine() {
        removeAllViews()
        destroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureSettings(context: Context) {
        webSettings = settings

        // To make third-party cookies work, Receiving the Cookie Manager
        cookieManager = CookieManager.getInstance()
        cookieManager?.setAcceptCookie(true)
        // On Lollipop and above, third-party cookies are accepted for this view, and mixed HTTP
        // content is loaded in compatibility mode.
        if (DeviceCapabilities.isLollipopOrAbove()) {
            cookieManager?.setAcceptThirdPartyCookies(this, true)
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        isFocusable = true
        isFocusableInTouchMode = true
        webSettings?.builtInZoomControls = true
        webSettings?.displayZoomControls = false
        webSettings?.javaScriptEnabled = true
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.setSupportMultipleWindows(true)
        webSettings?.saveFormData = true
        webSettings?.savePassword = true
        webSettings?.useWideViewPort = true
        if (DeviceCapabilities.supportsExtendedWebSettings()) {
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSettings?.domStorageEnabled = true
        webSettings?.databaseEnabled = true

        // Both clients are inner classes, so they read loadedUrl and jsCallback from this engine.
        webChromeClient = WebAppChromeClient()
        webViewClient = WebAppClient()

        // Runs after webSettings is assigned above, because updateCacheMode dereferences it with
        // !!.
        updateCacheMode()
        // The companion holds only a weak reference, so it can reach the latest engine without
        // keeping it alive; each new engine replaces the previous one.
        current = WeakReference(this)

        // The page reaches the JsBridge as the JavaScript object nuovo. It is registered before
        // any load, so the first page already sees it.
        addJavascriptInterface(JsBridge(context, JsInterfaceCallback()), "nuovo")
    }

    /**
     * When CacheState reports online, the engine uses LOAD_DEFAULT, which uses the network and the
     * cache, and records an online load. Otherwise it uses LOAD_CACHE_ONLY and records a load from
     * cache. If the state check throws, it falls back to the online branch.
     */
    private fun updateCacheMode() {
        try {
            val shouldClearWebCacheOnReload = CacheState.isOnline()
            if (shouldClearWebCacheOnReload){
                webSettings!!.cacheMode = WebSettings.LOAD_DEFAULT
                CacheState.setLoadedOnline(true)
            } else {
                webSettings!!.cacheMode = WebSettings.LOAD_CACHE_ONLY
                CacheState.setLoadedFromCache(true)
            }
        } catch (e: Exception) {
            webSettings!!.cacheMode = WebSettings.LOAD_DEFAULT
            CacheState.setLoadedOnline(true)
        }
    }

    /**
     * Matches scheme and host without regard to case, and requires the ports to be equal. A URL
     * with no explicit port gives -1, so a base without a port and a target that names port 443 do
     * not match. A null target or a null loadedUrl gives false.
     */
    private fun isLoadedOrigin(url: String?): Boolean {
        val base = loadedUrl ?: return false
        val target = url?.let { Uri.parse(it) } ?: return false
        val home = Uri.parse(base)
        return home.scheme.equals(target.scheme, ignoreCase = true) &&
                home.host.equals(target.host, ignoreCase = true) &&
                home.port == target.port
    }

    /**
     * Every error code except ERROR_UNSUPPORTED_SCHEME is forwarded to the page callback, so a
     * link with an unknown scheme does not surface as a load failure.
     */
    private fun handleLoadError(errorCode: Int) {
        when {
            errorCode != WebViewClient.ERROR_UNSUPPORTED_SCHEME -> jsCallback!!.onLoadError(errorCode)
        }
    }

    /**
     * Resolves the package's launcher intent. A null package, or one with no launcher, leaves the
     * intent null, so the !! below throws; the bridge callers catch this and log it or show a
     * toast.
     */
    private fun launchPackage(pack: String?) {

        val packageManager = Nuovo.instance().context().packageManager
        var intent: Intent? = null
        if (pack != null) {
            intent = packageManager.getLaunchIntentForPackage(pack)
        }

        // NEW_TASK is required when starting from the application context, and
        // EXCLUDE_FROM_RECENTS keeps the launched app out of the recents list.
        intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        // The package is allowed by policy before it starts, so it is already permitted when it
        // comes to the foreground.
        PolicyManager.allowPackage(pack, true)
        // On releases that restrict background activity starts, and when AlarmFlags enables it,
        // the start carries options that allow a background start. If that attempt throws, it
        // retries once as a plain start.
        if (DeviceCapabilities.supportsActivityStartOptions() && AndroidVersion.isBackgroundStartRestricted() && AlarmFlags.useActivityOptions()) {
            try {
                val options = ActivityOptions.makeBasic()
                options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                Nuovo.instance().context().startActivity(intent, options.toBundle())
            } catch (e: Exception) {
                Nuovo.instance().context().startActivity(intent)
            }

        } else {
            Nuovo.instance().context().startActivity(intent)
        }
    }

    /**
     * Uses the same flag and background-start handling as launchPackage, but for an intent that is
     * already built and without a policy change.
     */
    private fun startIntent(intent: Intent) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        if (DeviceCapabilities.supportsActivityStartOptions() && AndroidVersion.isBackgroundStartRestricted() && AlarmFlags.useActivityOptions()) {
            try {
                val options = ActivityOptions.makeBasic()
                options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                Nuovo.instance().context().startActivity(intent, options.toBundle())
            } catch (e: Exception) {
                Nuovo.instance().context().startActivity(intent)
            }
        } else {
            Nuovo.instance().context().startActivity(intent)
        }
    }

    inner class WebAppChromeClient : WebChromeClient() {
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message)
                : Boolean {
            // requestFocusNodeHref fills this message's data bundle with the href of the focused
            // link under the key url, which is how the target of window.open or a target=_blank
            // link is found.
            val newWebView = view.handler.obtainMessage()
            view.requestFocusNodeHref(newWebView)
            val url = newWebView.data.getString("url")
            // A same-origin target is loaded in this same view instead of a new window. Any other
            // target returns false, so no window is created.
            if (url != null && isLoadedOrigin(url)) {
                view.loadUrl(url)
                return true
            }
            return false
        }

        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            // Geolocation is granted only to the loaded origin; retain is false, so the decision
            // is not remembered and the check runs on every prompt.
            callback.invoke(origin, isLoadedOrigin(origin), false)
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onPermissionRequest(request: PermissionRequest) {
            // Every other web permission request, such as camera or microphone, is refused.
            request.deny()
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            jsCallback!!.onProgressChanged(newProgress)
        }

    }

    inner class WebAppClient : WebViewClient() {

        /**
         * URL of the latest main page start; onReceivedError compares against it to tell page
         * failures apart from sub-resource failures.
         */
        private var pageUrl: String? = null

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            pageUrl = url
            jsCallback!!.onPageLoading(true)
        }

        /**
         * The legacy error callback reports nothing, so only the request-based overload below
         * forwards errors to the page callback.
         */
        @SuppressLint("ObsoleteSdkInt", "DeprecatedSdkInt")
        @Deprecated("")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        }

        @TargetApi(23)
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            val url = request.url.toString()
            // Only report errors for the page itself, not for its sub-resources
            if (TextUtils.equals(view.url, url) || TextUtils.equals(pageUrl, url)) {
                handleLoadError(error.errorCode)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Main-frame redirects are followed; links can't take the bridge to another origin.
            if (request.isRedirect && request.isForMainFrame) return false
            // Returning true cancels the navigation and opens nothing else. A tapped link to
            // another host therefore does nothing, while a main-frame redirect to that host still
            // loads.
            return !isLoadedOrigin(request.url.toString())
        }
    }

    /**
     * Implements the listener that JsBridge forwards page calls to. Calls from page scripts arrive
     * on the WebView's JavaScript thread, not the UI thread, which is why reload below is moved to
     * the main thread.
     */
    inner class JsInterfaceCallback : JsBridge.Listener {

        @JavascriptInterface
        override fun openSIMToolkit() {
            try {
                // If no candidate package is launchable, the result is null and the !! throws into
                // the catch, which shows a toast.
                val simToolkitPackage = findLaunchableSimToolkit()
                Log2.i("launching sim toolkit package - %s", simToolkitPackage)
                launchPackage(simToolkitPackage!!)
            } catch (e: Exception) {
                Log2.e(e, "Exception while launching simtoolkit app")
                Toast.makeText(Nuovo.instance().context(), R.string.nuovo_cannot_launch_phone, Toast.LENGTH_LONG).show()
            }
        }

        @JavascriptInterface
        override fun launchPhone() {
            try {
                val phonePackage = AlarmFlags.getPhonePackage(Nuovo.instance().context())
                launchPackage(phonePackage!!)
            } catch (e: Exception) {
                Log2.e(e, "Exception while launching Phone app")
                Toast.makeText(Nuovo.instance().context(), R.string.nuovo_cannot_launch_phone, Toast.LENGTH_LONG).show()
            }
        }

        @JavascriptInterface
        override fun launchSms() {
            try {
                val smsPackage = AlarmFlags.getSmsPackage(Nuovo.instance().context())
                launchPackage(smsPackage!!)
            } catch (e: Exception) {
                Log2.e(e, "Exception while launching Sms app")
                Toast.makeText(Nuovo.instance().context(), R.string.nuovo_cannot_launch_phone, Toast.LENGTH_LONG).show()
            }
        }

        @JavascriptInterface
        override fun launchAppWithPackage(pack: String?) {
            // The policy is told about the launch before the attempt. A failed launch here is only
            // logged, with no toast.
            PolicyManager.onPackageLaunch(pack!!)
            try {
                Log2.i("launching app with package -%s", pack)
                launchPackage(pack)
            } catch (e: Exception) {
                Log2.e(e, "EXP while launchApp JS with package = $pack")
            }
        }

        override fun isTosAccepted(): Boolean {
            // Reads as false until something stores tos_accepted.
            return PreferenceStore["tos_accepted", false]
        }

        @JavascriptInterface
        override fun onTOSAccepted() {
            hostCallbackHandler?.onTOSAccepted()
        }

        @JavascriptInterface
        override fun onTOSRejected() {
            hostCallbackHandler?.onTOSRejected()
        }

        @JavascriptInterface
        override fun onTOSDone() {
            hostCallbackHandler?.onTOSDone()
        }

        @JavascriptInterface
        override fun onLocationTOSAccepted() {
            hostCallbackHandler?.onLocationTOSAccepted()
        }

        override fun getLocale(): String? {
            // Gives only the language code, such as "en", without the region.
            return Locale.getDefault().language
        }

        override fun getMessagesJson(): String? {
            var messagesInJson: String? = null

            try {
                // Unread and read messages go into one BroadcastMessageData, their sent times are
                // processed, and the whole object is serialized with Gson. Any exception is logged
                // and the method returns null.
                val unreadMessageList = com.fenvelia.mobilock.nuovo.sdk.internal.models.Message.getUnReadMessages
                val readMessageList = com.fenvelia.mobilock.nuovo.sdk.internal.models.Message.getReadMessages
                val broadcastMessageModal = BroadcastMessageData(unreadMessageList, readMessageList)
                broadcastMessageModal.processDataForSentTime()
                messagesInJson = Gson().toJson(broadcastMessageModal)
            } catch (e: Exception) {
                Log2.i("error while parsing the messages for webapp - %s", e.localizedMessage)
                e.printStackTrace()
            }

            return messagesInJson
        }

        @JavascriptInterface
        override fun unlock(schedule: String?) {
        }

        override fun getLockScreenSettings(): String? {
            return SyncSettings.lockScreenSettings()
        }

        @JavascriptInterface
        override fun isAppAvailableToLaunch(packageName: String?): Boolean {
            return try {
                // A null package name makes the !! throw, which is caught and answered with false.
                Log2.i("is package %s available to launch - %s", packageName, AlarmFlags.isAppLaunchable(Nuovo.instance().context(), packageName!!))
                AlarmFlags.isAppLaunchable(Nuovo.instance().context(), packageName)
            } catch (e: Exception) {
                false
            }
        }

        @JavascriptInterface
        override fun isCodeUsed(code: String?): Boolean {
            // A lookup that throws is reported as an unused code.
            return try {
                UsedCodes.isCodeUsed(code)
            } catch (e: Exception) {
                false
            }
        }

        @JavascriptInterface
        @SuppressLint("MissingPermission")
        override fun launchUSSDCode(ussdCode: String?) {
            // sendUssdRequest exists only from API 26. Without the CALL_PHONE grant the method
            // returns silently, before the toast.
            if (DeviceCapabilities.isOreoOrAbove()) {
                if (ContextCompat.checkSelfPermission(Nuovo.instance().context(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return
                }

                Toast.makeText(Nuovo.instance().context(), R.string.nuovo_launching_ussd, Toast.LENGTH_LONG).show()
                try {
                    val telephonyManager = AlarmFlags.telephonyManager()
                    telephonyManager!!.sendUssdRequest(ussdCode, object : TelephonyManager.UssdResponseCallback() {
                        override fun onReceiveUssdResponseFailed(telephonyManager: TelephonyManager, request: String, failureCode: Int) {
                            try {
                                // When a USSD request fails, the SIM toolkit is opened as a
                                // fallback.
                                openSIMToolkit()
                                Log2.i("USSD Request Code failed with error %s", request,"$failureCode")
                            } catch (e: Exception) {
                            }

                        }

                        override fun onReceiveUssdResponse(telephonyManager: TelephonyManager, request: String,
                                                           response: CharSequence) {
                            try {
                                Log2.i("USSD Request succeeded with Response %s", request, response)
                            } catch (e: Exception) {
                            }

                        }
                    }, Handler())
                } catch (e: Exception) {
                }

            }
        }

        /**
         * Unlocks first and then reloads the page. The reload is subscribed on the main thread
         * because the bridge thread must not touch the WebView.
         */
        override fun unlockWithAutoLockAndReload(
            schedule: String?, nextLockTime: Long, code: String?
        ) {
            unlockWithAutoLock(schedule, nextLockTime, code)
            Single.fromCallable { this@WebAppEngine.reload() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnError(ErrorConsumer)
                .subscribe()
        }

        @JavascriptInterface
        override fun unlockWithAutoLock(
            schedule: String?, nextLockTime: Long, code: String?
        ) {
            // An empty stored SMS unlock code means the unlock came from a code typed on the page,
            // so UNLOCK_BY_CODE is used. A non-empty one selects SMS_UNLOCK and is cleared below,
            // so the next unlock counts as a typed code again.
            val empty = TextUtils.isEmpty(PreferenceStore["unlock_code_in_sms", ""])
            val reason = if (empty)
                UnlockMethod.UNLOCK_BY_CODE.reason()
            else
                UnlockMethod.SMS_UNLOCK.reason()

            // The code itself is never logged; only whether one was supplied.
            Log2.d("FNL: unlockWithAutoLock %d, %s", nextLockTime, if (code == null) "No Code to Store" else "****")
            DeviceController.unlock(schedule, reason)
            // Clears the scheduled-lock markers and stamps the last-connected time to now once the
            // device is unlocked.
            PreferenceStore["last_locked_by_scheduled_lock_time"] = -1L
            PreferenceStore["locked_by_first_or_next_date"] = false
            PreferenceStore["key_last_connected_time"] = System.currentTimeMillis()

            if (empty) {
                SyncSettingsWorker.scheduleSyncWithReason(1, UnlockMethod.UNLOCK_BY_CODE.reason())
            } else {
                PreferenceStore["unlock_code_in_sms"] = ""
                SyncSettingsWorker.scheduleSyncWithReason(1, UnlockMethod.SMS_UNLOCK.reason())
            }

            // Storing the code and the new schedule reads stored settings, so it runs on the IO
            // scheduler, and the result goes to StoredDateObserver.
            Single.fromCallable { saveCodeAndSchedule(code, nextLockTime) }
                .subscribeOn(Schedulers.io())
                .subscribe(StoredDateObserver(nextLockTime, code))
        }

        @JavascriptInterface
        override fun dialPhone(number: String) {
            try {
                if (TextUtils.isEmpty(number)) {
                    Log2.i("Phone number is empty")
                    return
                }

                PolicyManager.setDialingPhone(true)

                // Trims characters at or below the space character from both ends. For "  123 "
                // (length 6): index moves to 2, the scan switches, then len drops from 5 to 4,
                // giving "123". An all-blank string ends with index past len and yields an empty
                // number.
                var len = number.length - 1
                var index = 0
                var switched = false
                while (index <= len) {
                    val value = number[if (switched == false) index else len]
                    val done = value - ' ' <= 0
                    if (!switched) {
                        if (!done) {
                            switched = true
                        } else {
                            ++index
                        }
                    } else {
                        if (!done) break else --len
                    }
                }

                val callPackage = "tel:" + number.subSequence(index, len + 1).toString()
                // ACTION_CALL places the call directly instead of opening the dialer. If no
                // activity resolves, it is only logged.
                val callNumberIntent = Intent(Intent.ACTION_CALL, Uri.parse(callPackage))
                val resolved = callNumberIntent.resolveActivity(Nuovo.instance().context().packageManager)
                if (resolved != null) {
                    startIntent(callNumberIntent)
                    Log2.i("Launched phone with number")
                } else
                    Log2.i("Resolve activity not found for dial phone")
                // Runs whether or not a call activity was found, but is skipped if starting the
                // intent throws.
                ManagerHelper.afterPhoneDialed()
            } catch (e: Exception) {
                Log2.e(e, "Exception while dial phone")
            }

        }

        override fun isSimInserted(): Boolean {
            try {
                // When subscription info is unsupported or the lookup throws, the method reports a
                // SIM as inserted.
                if (DeviceCapabilities.supportsSubscriptionInfo()) {
                    return SimStateHelper.INSTANCE.isSimInsertedInDevice()
                }


            } catch (e: Exception) {
            }

            return true
        }

        override fun syncMessages() {
            // Touches the stored unread-message times on the IO scheduler; onErrorComplete turns
            // any failure into a silent completion.
            Single.fromCallable { updateMessagesTime() }
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()
        }

        override fun getScheduledLockTime(): Long {
            // Returns -1 when no scheduled lock time has been stored.
            return PreferenceStore["key_scheduled_lock_time", -1L]
        }

        /**
         * Maps the stored offline reason string back to the UnlockMethod whose reason() equals it
         * and returns that ordinal. An empty value or no match gives -1. The page sees ordinals,
         * so reordering the enum changes the values it receives.
         */
        override fun getOfflineReason(): Int {

            val unlockMethodFromPref = PreferenceStore["key_reason_for_offline", ""]
            if (!TextUtils.isEmpty(unlockMethodFromPref)) {
                for (method in UnlockMethod.values()) {
                    if (TextUtils.equals(method.reason(), unlockMethodFromPref))
                        return method.ordinal
                }
            }
            return -1
        }

        /**
         * Returns null when subscription info is unsupported or the lookup throws;
         * getSim2DisplayInfo does the same.
         */
        override fun getSim1DisplayInfo(): String? {
            try {
                if (DeviceCapabilities.supportsSubscriptionInfo()) {
                    return SimStateHelper.INSTANCE.getSIM1DisplayInfo()
                }


            } catch (e: Exception) {
            }

            return null
        }

        override fun getSim2DisplayInfo(): String? {
            try {
                if (DeviceCapabilities.supportsSubscriptionInfo()) {
                    return SimStateHelper.INSTANCE.getSIM2DisplayInfo()
                }

            } catch (e: Exception) {
            }

            return null
        }

        @JavascriptInterface
        fun logToConsole(message: String?) {
            // Null or empty messages are skipped.
            if (!TextUtils.isEmpty(message))
                Log2.i("JS Log: %s", message)
        }

        /**
         * Runs on the IO thread from unlockWithAutoLock. A non-empty code is saved so that
         * isCodeUsed reports it later.
         */
        private fun saveCodeAndSchedule(code: String?, lockTime: Long) {
            if (!TextUtils.isEmpty(code)) {
                code?.let { UsedCodes.save(it) }
            }
            val settings = SyncSettings.settingsOnCallingThread

            val loadedSchedule = LockSchedule.loadOnSameThread()
            // The new schedule keeps the first lock date of the existing schedule, or -1 when
            // there is none, and uses lockTime as the next lock. A non-null result is applied to
            // the lock manager.
            val mSchedule = LockSchedule.generate(loadedSchedule, if (loadedSchedule != null) loadedSchedule!!.firstLockDateInMillis() else -1L, lockTime)

            if (mSchedule != null) {
                LockManager.applyLockSchedule(mSchedule)
            } else {
                if (settings!!.getLockSchedule() == null || settings.getLockSchedule()?.isAutoGenerated!!) {
                }
            }
            try {
                // A one-time sync is queued only when CacheState reports online.
                if (CacheState.isOnline())
                    SyncSettingsWorker.scheduleOneTimeSync()
            } catch (e: Exception) {
            }
        }

        /**
         * Gives the Single in syncMessages a value to emit.
         */
        private fun updateMessagesTime(): Boolean {
            com.fenvelia.mobilock.nuovo.sdk.internal.models.Message.updateTimeToUnReadMessage()
            return true
        }
    }


    /**
     * A URL equal to the current one does nothing, so the callback is not replaced either. A
     * different URL replaces both, which also moves the origin the clients allow, and stops any
     * load in progress before starting the new one.
     */
    fun loadPage(url: String?, callback: WebAppView?) {
        if (!TextUtils.equals(url, loadedUrl)) {
            loadedUrl = url
            jsCallback = callback
            stopLoading()
            loadUrl(url!!)
        }
    }

    fun setHostCallbackHandler(handler: HostCallbackHandler) {
        hostCallbackHandler = handler
    }

    /**
     * State here is shared by every engine in the process.
     */
    companion object Holder {

        /**
         * Candidate SIM toolkit packages in priority order. findLaunchableSimToolkit removes
         * entries that have no launcher, so the list shrinks for the life of the process. The
         * setter stores the given list itself, not a copy.
         */
        private var simToolkitPackages = ArrayList<String>()
        private var current: WeakReference<WebAppEngine>? = null

        /**
         * Re-reads the cache mode of the engine on screen, on its own (UI) thread.
         */
        fun updateCacheMode() {
            // Posts the work to the engine's UI thread, so it can be called from any thread. It
            // does nothing when no engine exists or the engine has been collected.
            current?.get()?.let { engine -> engine.post { engine.updateCacheMode() } }
        }

        /**
         * Runs once, when the companion is first used, and seeds the default candidates.
         */
        init {
            loadSimToolkitPackages()
        }

        fun setSimToolkitPackagesList(mPackages: ArrayList<String>) {
            simToolkitPackages = mPackages
        }

        fun getSimToolkitPackagesList(): ArrayList<String> {
            return simToolkitPackages
        }

        /**
         * Returns the first entry that has a launch intent. For example, with a list of a then b
         * where a has no launcher, a is removed, the method recurses, and b is returned. An empty
         * list gives null.
         */
        private fun findLaunchableSimToolkit(): String? {
            //Check whether SIM tool kit launchable
            val packageManager = Nuovo.instance().context().packageManager
            if (simToolkitPackages.size > 0) {
                val pkg = simToolkitPackages[0]
                val intent = packageManager.getLaunchIntentForPackage(pkg)
                if (intent == null) {
                    simToolkitPackages.removeAt(0)
                    return findLaunchableSimToolkit()
                }

                return pkg
            }

            return null
        }

        /**
         * Appends each default only if it is absent, so repeated calls add no duplicates. After
         * the setter has replaced the list, any missing defaults are added at the end of the new
         * list.
         */
        fun loadSimToolkitPackages() {
            try {

                if (!getSimToolkitPackagesList().contains("com.android.stk")) {
                    getSimToolkitPackagesList().add("com.android.stk")
                }
                if (!getSimToolkitPackagesList().contains("com.android.stk2")) {
                    getSimToolkitPackagesList().add("com.android.stk2")
                }

                if (!getSimToolkitPackagesList().contains("myapp.SIM.Toolkit")) {
                    getSimToolkitPackagesList().add("myapp.SIM.Toolkit")
                }

                if (!getSimToolkitPackagesList().contains("com.sec.android.app.simsettingmgr")) {
                    getSimToolkitPackagesList().add("com.sec.android.app.simsettingmgr")
                }

            } catch (e: Exception) {
                Log2.e(e, "Exception while loadSimToolKitPackagesList")
            }

        }
    }
}
