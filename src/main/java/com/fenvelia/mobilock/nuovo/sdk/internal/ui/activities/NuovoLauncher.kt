/*
 * Serves as a home-screen activity that either tears itself down when activation is not
 * authenticated or sends the user on to a home screen when the event bus asks it to. The resume
 * and back callbacks post HomeScreenIsResumed. If no subscriber takes that event, the bus hands it
 * back as a NoSubscriberEvent, which the handler here turns into launchHomeScreen, as does a
 * StartHomeScreen event. The companion flag startHomeScreen is shared by every instance in the
 * process: onCreate resets it to true, and setStartHomeScreen lets other code stop the launch.
 * launchHomeScreen records in PreferenceStore whether a custom home screen was used, and in that
 * case passes control to WebAppController.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities

import activation.ActivationState
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.EnrollmentNotifier
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp.WebAppController
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AppBootstrap
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceIdentity
import events.HomeScreenIsResumed
import events.StartHomeScreen
import org.greenrobot.eventbus.NoSubscriberEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NuovoLauncher : NuovoBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the shared flag on each creation, so a false left by setStartHomeScreen does not
        // carry over to a new launcher.
        startHomeScreen = true

        setContentView(R.layout.nuovo_launcher)

        try {
            // Not authenticated yet: disable the launcher and close it
            if (!ActivationState.isAuthenticated()) {
                // The unauthenticated path clears the launcher, resets the bootstrap and disables
                // the device identity before finishing; the log after finish() still runs because
                // finish() only schedules teardown.
                PolicyManager.clearLauncher(Nuovo.INSTANCE.context())
                AppBootstrap.instance.reset()

                DeviceIdentity.instance.disable(Nuovo.INSTANCE.context())

                finish()
                Log2.info("NuovoLauncher started even app is not authenticated, Disabled the launcher")
            }
        } catch (e: Throwable) {
            // Any failure during teardown is printed and swallowed, so the activity stays open
            // showing its layout.
            e.printStackTrace()
        }
    }

    override fun onSearchRequested(): Boolean {
        // Returning false stops the search UI from opening over the launcher.
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // These four keys are consumed here, so their default handling never runs; every other key
        // goes to the base class.
        return when (keyCode) {
            KeyEvent.KEYCODE_SOFT_LEFT,
            KeyEvent.KEYCODE_SOFT_RIGHT,
            KeyEvent.KEYCODE_SEARCH,
            KeyEvent.KEYCODE_APP_SWITCH -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        val action = keyEvent.action
        val keyCode = keyEvent.keyCode

        // For SEARCH, a first key-down (repeatCount 0) is tracked and consumed, and the matching
        // up is consumed only if it was tracked and not canceled; repeated downs and untracked ups
        // fall through to the base class.
        return if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            if (action == KeyEvent.ACTION_DOWN) {
                if (keyEvent.repeatCount == 0) {
                    // Tell the framework to start tracking this event.
                    window.decorView.keyDispatcherState.startTracking(keyEvent, this)
                    return true
                }
            } else if (action == KeyEvent.ACTION_UP) {
                window.decorView.keyDispatcherState.handleUpEvent(keyEvent)
                if (keyEvent.isTracking && !keyEvent.isCanceled) {
                    return true
                }
            }
            super.dispatchKeyEvent(keyEvent)
        } else {
            // Pass on all other keyevents to underlying Activity
            super.dispatchKeyEvent(keyEvent)
        }
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        // A long press on HOME is consumed only when this activity is the root of its task.
        return keyCode == KeyEvent.KEYCODE_HOME && isTaskRoot
    }

    override fun onBackPressed() {
        super.onBackPressed()
        (Nuovo.INSTANCE as NuovoInternal).bus().post(HomeScreenIsResumed())
    }

    override fun onPostResume() {
        super.onPostResume()
        (Nuovo.INSTANCE as NuovoInternal).bus().post(HomeScreenIsResumed())
    }

    /**
     * The sticky subscription also receives a NoSubscriberEvent posted before this activity
     * registered. A wrapped event other than HomeScreenIsResumed makes the cast throw, and the
     * catch logs it and skips the launch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NoSubscriberEvent) {
        try {
            val launcherStatePolicy = event.originalEvent as HomeScreenIsResumed
            launchHomeScreen()
        } catch (e: Exception) {
            Log2.info("Exception while receiving no subscription event")
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onMessageEvent(event: StartHomeScreen?) {
        launchHomeScreen()
    }

    private fun launchHomeScreen() {
        try {
            // Get the intent for home screen
            if (startHomeScreen) {
                val homeScreenIntent = EnrollmentNotifier.getHomeScreenIntent()
                // With no custom intent, the preference is set to false and the bundled
                // NuovoHomeScreen is enabled, then started.
                if (homeScreenIntent == null) {
                    PreferenceStore.put("is_custom_lock_screen", false)

                    // Enable the default home screen
                    AlarmFlags.setComponentEnabled(this, true, NuovoHomeScreen::class.java)

                    val homeScreenWithDefaultTheme =
                            Intent(this, NuovoHomeScreen::class.java)
                    // FLAG_ACTIVITY_NEW_TASK starts the home screen in its own task rather than on
                    // top of the launcher.
                    homeScreenWithDefaultTheme.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    startActivity(homeScreenWithDefaultTheme)
                } else {
                    PreferenceStore.put("is_custom_lock_screen", true)
                    startActivity(homeScreenIntent)
                }
            }
            if (PreferenceStore.getBoolean("is_custom_lock_screen", false)) {
                WebAppController.handleCustomLockScreen()
            }
        } catch (e1: Exception) {
            Log2.info("Exception while starting HomeScreen %s", e1)
        }
    }

    companion object {
        /**
         * This flag lives in the companion, so it is shared by all launcher instances and outlives
         * any single one.
         */
        private var startHomeScreen = true

        fun setStartHomeScreen(startHomeScreen: Boolean) {
            Companion.startHomeScreen = startHomeScreen
        }
    }
}
