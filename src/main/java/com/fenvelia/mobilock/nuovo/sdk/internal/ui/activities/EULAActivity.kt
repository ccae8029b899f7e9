/*
 * Hosts a WebViewFragment that shows the page named by the "url" extra, and swaps in a fresh
 * fragment each time a new intent arrives. Back is ignored while "tos_accepted" is false and
 * AlarmFlags.isRestricted() is true. A sticky ConfirmCheckInErrorEvent closes the activity. The
 * soft keys, search and app switch keys are consumed. On create it also cancels the notification
 * whose id came in the intent, hides the top logo row and arms log extraction on a long press of
 * the provider icon.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import events.ConfirmCheckInErrorEvent
import fragments.WebViewFragment
import notifications.NotificationHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the page at the url passed in the intent inside a fragment.
 */
class EULAActivity : NuovoBaseActivity() {
    /**
     * Holds the last "url" extra read in onCreate or onNewIntent, and is null when the extra is
     * missing.
     */
    var url: String? = null
    private var providerIcon: ImageView? = null
    var topLogoLayout: LinearLayout? = null

    /**
     * Passes each result on to every attached fragment, so a fragment that started an activity
     * gets its result; null entries are skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Back is swallowed only when both conditions hold: terms not accepted and restricted. If
        // the terms are accepted, back works whatever the restriction state is.
        if (!PreferenceStore.getBoolean(
                "tos_accepted",
                false
            ) && AlarmFlags.isRestricted()
        ) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log2.info("Starting EULAActivity")

        setContentView(R.layout.checkin_activity)

        providerIcon = findViewById(R.id.imv_provider_icon)
        topLogoLayout = findViewById(R.id.linear_top_logo_layout)

        if (intent != null) {
            url = intent.getStringExtra("url")
            // A missing extra still loads the fragment, handing a null url to
            // WebViewFragment.newInstance.
            loadEulaFragment(url)
        } else {
            Log2.info("not received url in intent")
        }
        try {
            // Without the extra the id is 0, and 0 is still passed to cancel; any exception is
            // ignored so onCreate goes on.
            val notificationId = intent.getIntExtra("notificationId", 0)
            NotificationHelper.cancel(notificationId)
        } catch (e: Exception) {
        }

        // The !! requires checkin_activity to contain linear_top_logo_layout.
        topLogoLayout!!.visibility = View.GONE
        providerIcon?.setOnTouchListener(LogExtractionTouchListener())
    }

    override fun onDestroy() {
        Log2.info("EULAActivity Destroyed")
        super.onDestroy()
    }

    /**
     * Because it is sticky, the last ConfirmCheckInErrorEvent is delivered even if it was posted
     * before this subscriber registered, so a pending error closes the screen as soon as it
     * subscribes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onEventMainThread(event: ConfirmCheckInErrorEvent) {
        Log2.info("Received ConfirmCheckInError event in EULAActivity. Going to finish it")
        try {
            finish()
        } catch (e: Exception) {
        }
    }

    // Swallows the soft keys, search and app switch keys
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true marks these keys as handled, so the default handling never sees them.
        return when (keyCode) {
            KeyEvent.KEYCODE_SOFT_LEFT, KeyEvent.KEYCODE_SOFT_RIGHT, KeyEvent.KEYCODE_SEARCH, KeyEvent.KEYCODE_APP_SWITCH -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log2.info("onNewIntent EULAActivity")

        url = intent.getStringExtra("url")
        loadEulaFragment(url)
    }

    override fun onPause() {
        super.onPause()
        Log2.info("EULAActivity Paused")
    }

    override fun onResume() {
        Log2.info("onResume EULAActivity")

        super.onResume()
    }

    private fun loadEulaFragment(url: String?) {
        try {
            // Popping first, then replacing, keeps at most one WebViewFragment in the container
            // across repeated intents; a failure to pop is ignored.
            supportFragmentManager.popBackStackImmediate()
        } catch (exception: Exception) {
        }

        // commitAllowingStateLoss lets the swap happen even after state has been saved, for
        // example on an onNewIntent while stopped, at the cost of the change being dropped if the
        // state is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, WebViewFragment.newInstance(false, url))
            .commitAllowingStateLoss()
    }
}
