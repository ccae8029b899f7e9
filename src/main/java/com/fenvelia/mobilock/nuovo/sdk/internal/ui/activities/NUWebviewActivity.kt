/*
 * Hosts a web app fragment whose target URL comes from the launching intent's "url" extra, and
 * replaces that fragment on every new intent. On creation the activity also cancels the
 * notification whose id arrived as "notificationId", hides the top logo bar and arms a three-tap
 * gesture on the provider icon that starts log collection. Activity results are forwarded to the
 * attached fragments, a sticky ConfirmCheckInErrorEvent closes the screen, and soft, search and
 * app-switch keys are swallowed.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.GestureListener
import events.ConfirmCheckInErrorEvent
import fragments.WebAppFragment
import logging.TreeHolder
import notifications.NotificationHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class NUWebviewActivity : NuovoBaseActivity() {

    private var providerIcon: ImageView? = null

    var topLogoLayout: LinearLayout? = null

    var url: String? = null

    /**
     * Hands the same request code, result code and data to every fragment currently in the
     * fragment manager, skipping null entries, so a fragment still receives results that arrived
     * at the activity.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val fragmentManager = supportFragmentManager
        val fragmentList = fragmentManager.fragments
        for (fragment in fragmentList) {
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log2.logger.info("Starting NUWebviewActivity")

        setContentView(R.layout.checkin_activity)

        // Both lookups are nullable casts, but topLogoLayout is force-unwrapped further down, so
        // the layout must contain linear_top_logo_layout or onCreate throws.
        providerIcon = findViewById<View>(R.id.imv_provider_icon) as ImageView?
        topLogoLayout = findViewById<View>(R.id.linear_top_logo_layout) as LinearLayout?

        if (intent != null) {
            url = intent.getStringExtra("url")
            // The url is null when the extra is absent, and is passed on to
            // WebAppFragment.newInstance unchanged.
            showWebFragment(url)
        } else {
            Log2.logger.info("not received url in intent")
        }

        try {
            // getIntExtra returns 0 when the extra is missing, so the cancel is then made with id
            // 0; any exception from the lookup or the cancel is swallowed.
            val notificationId = intent.getIntExtra("notificationId", 0)
            NotificationHelper.cancel(notificationId)
        } catch (e: Exception) {
            // Any Exception won't affect anything
        }

        // Hide the top logo
        topLogoLayout!!.visibility = View.GONE

        if (providerIcon != null) {
            providerIcon!!.setOnTouchListener(LogExtractOnTouchListener())
        }
    }

    public override fun onDestroy() {
        Log2.logger.info("NUWebviewActivity Destroyed")
        super.onDestroy()
    }

    /**
     * Because the subscription is sticky, an event posted before this activity registered is still
     * delivered once it does, so an earlier check-in error also closes the screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onEventMainThread(event: ConfirmCheckInErrorEvent) {
        Log2.logger.info("Received ConfirmCheckInError event in NUWebviewActivity. Going to finish it")

        try {
            // Finish the Activity
            finish()
        } catch (e: Exception) {
            // Don't Crash the app
        }

    }

    /**
     * Returning true marks these keys as consumed, so neither the base activity nor the system
     * acts on them; every other key gets normal handling.
     */
    public override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_SOFT_LEFT, KeyEvent.KEYCODE_SOFT_RIGHT, KeyEvent.KEYCODE_SEARCH, KeyEvent.KEYCODE_APP_SWITCH -> // Ignore keys
                return true

            else -> return super.onKeyDown(keyCode, event)
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Log2.logger.info("onNewIntent NUWebviewActivity")

        // The field is overwritten even when the new intent lacks the extra, which leaves it null
        // before the fragment is rebuilt.
        url = intent.getStringExtra("url")

        showWebFragment(url)
    }

    public override fun onPause() {
        super.onPause()
        Log2.logger.info("NUWebviewActivity Paused")
    }

    public override fun onResume() {
        Log2.logger.info("onResume NUWebviewActivity")
        super.onResume()
    }

    /**
     * Pops the top back-stack entry, then replaces whatever is in fragment_container with a fresh
     * WebAppFragment; commitAllowingStateLoss lets this run after state is saved, as can happen
     * from onNewIntent, at the cost of losing the change if the activity is recreated.
     */
    private fun showWebFragment(url: String?) {
        try {
            supportFragmentManager.popBackStackImmediate()
        } catch (e: Exception) {
            //ignore exception
        }

        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, WebAppFragment.newInstance(false, url))
                .commitAllowingStateLoss()
    }

    // Extracts the logs after three taps on the provider icon
    class LogExtractOnTouchListener : GestureListener(3) {

        override fun onReset() {

        }

        /**
         * Runs once GestureListener(3) has counted three taps; collectLogs is called only when a
         * file log tree exists, but the toast is shown either way.
         */
        override fun onGesture() {
            val consumer = TreeHolder.fileLogTree()

            consumer?.collectLogs(true)

            Toast.makeText(Nuovo.INSTANCE.context(),
                    Nuovo.INSTANCE.context().getString(R.string.txt_extracting_logs),
                    Toast.LENGTH_SHORT).show()
        }
    }
}
