/*
 * Hosts the SDK's web app in a full-screen activity. onCreate binds the speed-dial menu, the
 * network banner and the banner's Wi-Fi, mobile data and close buttons, then places a
 * WebAppFragment under a fixed tag. onNewIntent replaces that fragment again. Sticky EventBus
 * handlers run on the main thread: connection changes show or hide the banner and can schedule a
 * delayed NetworkRefresh post, and unlock codes are saved to PreferenceStore before
 * SmsUnlockProcessed is posted. The paused flag is set in onPause and cleared in onResume, is read
 * only for logging, and onPause also unregisters the activity from the bus.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.DeviceController
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.CacheState
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedExecutor
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedTask
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.UnlockMethod
import activation.ActivationState
import events.ActivitySetupEvent
import events.ConnectionStateEvent
import events.NetworkRefresh
import events.ScreenStateEvent
import events.SmsUnlockProcessed
import events.UnlockCodeEvent
import fragments.BackPressAwareFragment
import fragments.OfflineFragment
import fragments.WebAppFragment
import logging.TreeHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * Activity which houses the Web-App Hosting Capability of the SDK.
 */
internal class NuovoHomeScreen : NuovoBaseActivity() {

    /**
     * Looked up once in onCreate. setupSpeedDial and the custom size call do nothing useful while
     * it is null.
     */
    @JvmField
    var speedDialView: SpeedDialView? = null

    /**
     * Banner shown while disconnected and hidden on connect or by the close button. Several
     * handlers dereference it with !!, so their try blocks absorb a missing view.
     */
    @JvmField
    var networkView: View? = null

    @JvmField
    var launchWifiButton: ImageButton? = null

    @JvmField
    var launchMobileDataButton: ImageButton? = null

    /**
     * Its click hides networkView through hideNetworkView.
     */
    @JvmField
    var closeIndicatorButton: Button? = null

    // True while the activity is paused
    private var paused: Boolean = false

    /**
     * Holds the CacheState object itself, queried for currentState() and isConnected() when banner
     * visibility is decided.
     */
    private val connectionStateHelper = CacheState

    // Delay passed to the policy when launching the Wifi settings
    private val WIFI_SETTINGS_LAUNCH_DELAY = 30L

    // Delay passed to the policy when launching the Mobile Data settings
    private val MOBILE_DATA_SETTINGS_LAUNCH_DELAY = 20L

    /**
     * Tag shared by loadHomeFragment, onBackPressed and the setup handler, so lookups find
     * whatever fragment was last committed under it.
     */
    private val WEB_APP_FRAGMENT_TAG = "WEB_APP_FRAGMENT"

    /**
     * super is never called, so back never finishes this activity. The press reaches only the
     * tagged fragment, and only if it is a BackPressAwareFragment.
     */
    public override fun onBackPressed() {
        // Pass the onBackPressed to fragment which wants to handle the event
        try {
            val fragmentManager = supportFragmentManager

            val fragment = fragmentManager.findFragmentByTag(WEB_APP_FRAGMENT_TAG)

            if (fragment is BackPressAwareFragment) {
                (fragment as BackPressAwareFragment).handleBackPress()
            }
        } catch (ignored: Exception) {
            //Ignore Exception
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.nuovo_home_screen)

        // Initialize all Views
        if (speedDialView == null) {
            // Views are looked up only while their fields are null, which is always the case on a
            // fresh instance.
            speedDialView = findViewById<View>(R.id.floating_action_button) as SpeedDialView?
        }

        if (networkView == null) {
            networkView = findViewById(R.id.network_view)

            // A missing launch_mobile_data view makes the !! below throw out of onCreate, while a
            // missing Wi-Fi button just gets no listener.
            launchWifiButton = findViewById<View>(R.id.launch_wifi) as ImageButton?
            launchMobileDataButton = findViewById<View>(R.id.launch_mobile_data) as ImageButton?

            launchMobileDataButton!!.setOnClickListener { openMobileDataSettings(it) }
            launchWifiButton?.setOnClickListener { openWifiSettings2(it) }
        }

        if (closeIndicatorButton == null) {
            closeIndicatorButton = findViewById<View>(R.id.btn_close_indicator) as Button?
            closeIndicatorButton?.setOnClickListener { hideNetworkView(it) }
        }

        // The menu must be set up before the fragment loads. The try below catches the !! if the
        // speed dial view was not found.
        setupSpeedDial()
        loadHomeFragment()

        try {
            speedDialView!!.mainFab.setCustomSize(90)
        } catch (ignored: Exception) {
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onEventMainThread(event: ActivitySetupEvent?) {
        val fragmentManager = supportFragmentManager
        val baseFragment = fragmentManager.findFragmentByTag(WEB_APP_FRAGMENT_TAG)

        val isOfflineShowing = baseFragment is OfflineFragment
    }

    /**
     * Returning true marks soft-left, soft-right, search and app-switch as handled, so super's
     * default handling is skipped. All other keys pass through.
     */
    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_SOFT_LEFT, KeyEvent.KEYCODE_SOFT_RIGHT, KeyEvent.KEYCODE_SEARCH, KeyEvent.KEYCODE_APP_SWITCH -> // Ignore keys
                return true

            else -> return super.onKeyDown(keyCode, event)
        }
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log2.logger.info("NuovoHomeScreen onNewIntent - ")

        // Replaces the current fragment, so each new intent shows a fresh WebAppFragment.
        loadHomeFragment()
    }

    public override fun onPause() {
        super.onPause()

        // We come here mostly when the screen is turned off or any
        // Activities comes to the foreground and the last running activity
        // is sent to the background
        paused = true

        try {
            // The registration check comes first, and any exception from the bus is swallowed so
            // pausing always completes.
            if ((Nuovo.instance() as NuovoInternal).bus().isRegistered(this)) {
                (Nuovo.instance() as NuovoInternal).bus().unregister(this)
            }
        } catch (ignored: Exception) {
            // Well Atleast do not crash the app
        }

    }

    public override fun onResume() {
        super.onResume()

        paused = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Not doing anything for now when the focus is gained again
    }

    /**
     * Sticky, so the latest ScreenStateEvent is delivered on registration. It only logs whether
     * the activity is currently paused.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onEventMainThread(event: ScreenStateEvent?) {
        if (paused) {
            Log2.logger.info("NuovoHomeScreen Paused")
        } else {
            Log2.logger.info("NuovoHomeScreen Resumed")
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onEventMainThread(event: ConnectionStateEvent?) {
        try {
            val connectionState = connectionStateHelper.currentState()
            Log2.logger.info("")

            // DISCONNECTED with a hidden banner schedules one refresh in 2 seconds and shows the
            // banner. Further DISCONNECTED events while it is visible schedule nothing more.
            // CONNECTED hides it, and any other state leaves it unchanged.
            if (connectionState == CacheState.ConnectionState.DISCONNECTED && networkView!!.visibility != View.VISIBLE) {
                /**
                 * Show the network view and request a network refresh
                 * after two seconds.
                 */

                DelayedExecutor.schedule(2L, TimeUnit.SECONDS, RefreshRequestCallback())

                networkView!!.visibility = View.VISIBLE
            } else if (connectionState == CacheState.ConnectionState.CONNECTED && networkView!!.visibility != View.GONE) {
                /**
                 * Hide the network view once connected.
                 */
                networkView!!.visibility = View.GONE
            }
        } catch (ignored: Exception) {
            // Deal with Crashes
        }

    }

    /**
     * Loads the web app fragment into the container
     */
    private fun loadHomeFragment() {
        try {
            val fragmentManager = supportFragmentManager
            // replace drops whatever fragment is in the container. commitAllowingStateLoss lets
            // the commit run even after state was saved, at the risk of losing it on restore.
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, WebAppFragment.newInstance(false, null), WEB_APP_FRAGMENT_TAG)
                    .commitAllowingStateLoss()
        } catch (ignored: Exception) {
        }

    }

    /**
     * Setup SpeedDial and bind it with custom menu
     */
    private fun setupSpeedDial() {
        speedDialView ?: return

        speedDialView!!.inflate(R.menu.nuovo_speed_dial)
        speedDialView!!.contentDescription = getString(R.string.nuovo_speed_dial)
        // The log extraction and uninstall items are always removed from the inflated menu.
        speedDialView!!.removeActionItemById(R.id.speed_extract_logs)
        speedDialView!!.removeActionItemById(R.id.speed_uninstall)

        // The settings item is kept only when the stored offline reason equals the INACTIVITY_LOCK
        // value. It is removed when the reason is missing or different.
        if (!TextUtils.equals(PreferenceStore.get("key_reason_for_offline", ""),
                        UnlockMethod.INACTIVITY_LOCK.value())) {
            speedDialView!!.removeActionItemById(R.id.speed_settings)
        }
        speedDialView!!.setOnActionSelectedListener { this.handleSpeedDialAction(it) }
    }

    /**
     * Returning false lets the speed dial close itself after any action. When the device is not
     * enrolled, the menu is closed immediately and nothing runs.
     */
    private fun handleSpeedDialAction(actionItem: SpeedDialActionItem): Boolean {
        // Handle each item here and return true to keep it open
        // or false to auto dismiss it

        // Don't process any of the request if the device is not setup
        if (!ActivationState.isEnrolled()) {
            Toast.makeText(Nuovo.instance().context(),
                    "Uh Oh!! It seems the device is not setup yet.", Toast.LENGTH_SHORT).show()

            speedDialView!!.close(true)
            return false
        }

        val id = actionItem.id
        if (id == R.id.speed_refresh) {
            try {
                // The bus post and the banner happen only when offline and the banner is hidden.
                // requestRefresh below runs in every case, even if this block throws.
                if (!connectionStateHelper.isConnected() && networkView!!.visibility != View.VISIBLE) {
                    (Nuovo.instance() as NuovoInternal).bus().post(NetworkRefresh())
                    networkView!!.visibility = View.VISIBLE
                }
            } catch (ignored: Exception) {
            }

            DeviceController.requestRefresh()
        } else if (id == R.id.speed_extract_logs) {
            // collectLogs(true) here and collectLogs(false) for upload run only when a file log
            // tree exists. The toast shows either way.
            val consumer = TreeHolder.fileLogTree()

            consumer?.collectLogs(true)

            Toast.makeText(Nuovo.instance().context(),
                    "Extracting Logs...", Toast.LENGTH_SHORT).show()

        } else if (id == R.id.speed_upload_logs) {
            val consumer = TreeHolder.fileLogTree()

            consumer?.collectLogs(false)

            Toast.makeText(Nuovo.instance().context(),
                    "Uploading Logs...", Toast.LENGTH_SHORT).show()
        } else if (id == R.id.speed_uninstall) {
            // No action for uninstall
        } else if (id == R.id.speed_offline_page) {
            // Show the Offline Page
            (Nuovo.instance() as NuovoInternal).bus().post(NetworkRefresh())

        } else if (id == R.id.speed_settings) {
            // Open Settings App
            try {
                // The settings package is allowed and marked launchable by PolicyManager before
                // the intent is sent, then AlarmFlags launches it. Failures are only logged.
                Log2.logger.info("Launching settings app")

                val setting = "com.android.settings"
                PolicyManager.allowPackage(setting)
                PolicyManager.setLaunchAllowed(setting, true)
                val settingsIntent = Intent(Settings.ACTION_SETTINGS)
                settingsIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                AlarmFlags.launchActivity(this, settingsIntent)
            } catch (e: Exception) {
                Log2.logger.error(e, "Exception while launching settings from floating button")
            }

        }
        return false
    }

    /**
     * The settings package is granted a temporary allowance of WIFI_SETTINGS_LAUNCH_DELAY (30)
     * before Nuovo opens the Wi-Fi screen.
     */
    private fun openWifiSettings2(view: View) {
        try {
            val setting = "com.android.settings"

            PolicyManager.allowTemporarily(setting, WIFI_SETTINGS_LAUNCH_DELAY, false)

            Nuovo.INSTANCE.openWifiSettings()
        } catch (e: Exception) {
            Log2.logger.error("Issue while launching Wifi acitivity %s", e)
        }

    }

    /**
     * With a SIM present, it grants a temporary allowance of 20 and opens mobile data settings.
     * Without one, only a toast appears. hasSimCard is queried separately for each branch.
     */
    private fun openMobileDataSettings(view: View?) {
        try {
            if (AlarmFlags.hasSimCard()) {
                val setting = "com.android.settings"

                PolicyManager.allowTemporarily(setting, MOBILE_DATA_SETTINGS_LAUNCH_DELAY, false)
                AlarmFlags.openMobileDataSettings(this)
            }

            if (!AlarmFlags.hasSimCard()) {
                Toast.makeText(this, R.string.cannot_detect_sim_card, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Log2.logger.error("Issue while launching Mobile Data activity %s", e)
        }

    }

    /**
     * Public with a View parameter so it can serve as a click handler. It does nothing when
     * networkView is null.
     */
    fun hideNetworkView(view: View?) {
        if (null != networkView) {
            networkView!!.visibility = View.GONE
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onEventMainThread(event: UnlockCodeEvent) {
        val newCode = event.unlockCode()
        // The stored code is rewritten only when it differs. SmsUnlockProcessed is posted on every
        // event, including repeats of the same code.
        if (!TextUtils.equals(PreferenceStore.get("unlock_code_in_sms", ""), newCode)) {
            PreferenceStore.put("unlock_code_in_sms", newCode)
        }

        // Notify that the SMS unlock code was processed
        (Nuovo.instance() as NuovoInternal).bus().post(SmsUnlockProcessed())
    }

    /**
     * A nested class holding no reference to the activity, scheduled by the connection handler.
     * When the delay ends it posts NetworkRefresh whether or not this screen still exists.
     */
    class RefreshRequestCallback : DelayedTask() {

        override fun execute() {
            (Nuovo.instance() as NuovoInternal).bus().post(NetworkRefresh())
        }
    }
}
