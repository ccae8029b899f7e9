package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities

import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.component.ProfileComponent
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.ControllerHub
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AppBootstrap
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.BundleUtils
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedExecutor
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DelayedTask
import events.BackPressedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.NoSubscriberEvent
import activation.ActivationState
import java.util.concurrent.TimeUnit

class FakeLauncher : NuovoBaseActivity() {

    /**
     * Set by the first processEnrollmentIntent call that reaches the hand-off path and never
     * reset, so onCreate followed by onNewIntent schedules only one delayed hand-off per instance.
     */
    private var handoffScheduled = false

    /**
     * Returning false declines the search request, so no search UI opens from here.
     */
    override fun onSearchRequested(): Boolean {
        return false
    }

    /**
     * For the search key, a first ACTION_DOWN (repeatCount 0) starts tracking and is consumed. On
     * ACTION_UP, an event that was tracked and not canceled is consumed. Any other search event
     * goes to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_SEARCH) {
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                // Start tracking the long press for the search event
                window.decorView.keyDispatcherState.startTracking(event, this)
                return true
            } else if (event.action == KeyEvent.ACTION_UP) {
                // Handle the long press on the search event
                window.decorView.keyDispatcherState.handleUpEvent(event)
                // This holds only when the matching down event was tracked by startTracking above
                // and the gesture was not canceled.
                if (event.isTracking && !event.isCanceled) {
                    // Do nothing, make sure the search doesn't open
                    return true
                }
            }
            return super.dispatchKeyEvent(event)
        }
        // Continue with original flow
        return super.dispatchKeyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(dpcEvent: NoSubscriberEvent?) {

    }

    override fun onBackPressed() {
        // The default back handling runs first, and listeners receive the event after it.
        super.onBackPressed()
        EventBus.getDefault().post(BackPressedEvent())
    }

    override fun onPostResume() {
        super.onPostResume()
        Log2.info("onPostResume Called FakeLauncher")
        // The same BackPressedEvent is posted on every resume, so its listeners also react when
        // this activity returns to the foreground.
        EventBus.getDefault().post(BackPressedEvent())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nuovo_fake_launcher)
        Log2.info("onCreate Called FakeLauncher")

        val intent: Intent = intent
        processEnrollmentIntent()
    }

    override fun onResume() {
        super.onResume()
        Log2.info("onResume Called FakeLauncher")
    }

    override fun onPause() {
        Log2.info("onPause Called FakeLauncher")
        super.onPause()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log2.info("onNewIntent Called FakeLauncher")
        // Reruns the enrollment check for a newly delivered intent. handoffScheduled keeps the
        // five-second hand-off from being scheduled twice.
        processEnrollmentIntent()
    }

    override fun onDestroy() {
        Log2.info("onDestroy Called FakeLauncher")
        super.onDestroy()
    }


    /**
     * If the device is not activated and an intent is stored, the saved bundle is attached, both
     * stored copies are cleared, enrollment starts, the device is marked locked and the task is
     * finished. This path returns without scheduling the hand-off. Every other case, whether
     * activated or with no stored intent, falls through to updateState(false) and the one-time
     * hand-off.
     */
    private fun processEnrollmentIntent() {
        if (!ActivationState.isActivated()) {
            val enrollmentIntent: Intent? = PreferenceStore.getEnrollmentIntent()
            if (enrollmentIntent != null) {
                var MBundle: Bundle? =
                    PreferenceStore.getBundle("enrollment_intent_bundle")
                if (MBundle != null) {
                    // If converting or attaching the bundle throws, the error is only logged, and
                    // enrollment still starts without the admin extras.
                    try {
                        enrollmentIntent.putExtra(
                            DevicePolicyManager.EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE,
                            BundleUtils.toExtras(MBundle)
                        )
                    } catch (t: Throwable) {
                        Log2.error(
                            t,
                            "Exception in setting bundle in intent"
                        )
                    }
                } else {
                    Log2.info("Not found extras in enrollment intent in fake launcher")
                }
                AlarmFlags.storeIntent(enrollmentIntent)

                // Clearing both the intent and its bundle before enrollment starts means a later
                // onCreate or onNewIntent finds nothing stored and takes the hand-off path instead
                // of enrolling again.
                PreferenceStore.setEnrollmentIntent(null)
                PreferenceStore.remove("enrollment_intent_bundle")
                Log2.info("Starting enrollment from FakeLauncher")
                ProfileComponent.startEnrollment(Nuovo.INSTANCE.context(), enrollmentIntent)
                PolicyManager.setDeviceLocked(true)
                // finishAndRemoveTask also removes the task from recents, and the return skips the
                // hand-off scheduling below.
                finishAndRemoveTask()
                return
            } else {
                Log2.info("found null enrollmentIntent in FakeLauncher")
            }
        }

        ControllerHub.updateState(false)
        if (!handoffScheduled) {
            handoffScheduled = true
            // launchDefaultLauncher runs after 5 seconds, and the scheduled block keeps a
            // reference to this activity until then.
            DelayedExecutor.schedule(5, TimeUnit.SECONDS) { launchDefaultLauncher() }
        }
    }

    /**
     * A long press of home is consumed only while this activity is the root of its task. Otherwise
     * false leaves it to default handling.
     */
    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME && isTaskRoot) {
            return true
        }
        return false
    }

    // Swallows the soft keys, search and app switch keys
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_SOFT_LEFT,
            KeyEvent.KEYCODE_SOFT_RIGHT,
            KeyEvent.KEYCODE_SEARCH,
            KeyEvent.KEYCODE_APP_SWITCH
            -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * UNLOCKED and both lock phases schedule a launcher hand-off after 2 seconds, while any other
     * state, null included, does nothing. handoffScheduled does not guard this path, so it can run
     * alongside the five-second one.
     */
    fun onDeviceStateChanged(state: PolicyManager.DeviceState?) {
        when (state) {
            PolicyManager.DeviceState.UNLOCKED, PolicyManager.DeviceState.PHASE_ONE_LOCK, PolicyManager.DeviceState.PHASE_TWO_LOCK -> DelayedExecutor.run(
                2, TimeUnit.SECONDS,
                object : DelayedTask() {
                    override fun run() {
                        Log2.info("Received DEVICE_STATE # UNLOCKED event")
                        launchDefaultLauncher()
                    }
                })
            else -> {}
        }
    }

    /**
     * Hands over to the default launcher and closes the fake launcher.
     */
    private fun launchDefaultLauncher() {
        // Both delayed paths mark the device locked before handing over to the default launcher.
        PolicyManager.setDeviceLocked(true)
        Log2.info("Launching default launcher from FakeLauncher")
        AppBootstrap.launch()
        finish()
    }
}
