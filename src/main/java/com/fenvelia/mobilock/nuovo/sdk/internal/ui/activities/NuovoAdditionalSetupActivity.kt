/*
 * Shows the additional setup screen by placing an AdditionalSetupFragment, created with true, in
 * message_container on creation and again on each new intent. Back is blocked while setup is still
 * pending, a sticky ConfirmCheckInErrorEvent closes the activity, and the remaining lifecycle
 * callbacks only log.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities

import android.content.Intent
import android.os.Bundle
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import events.ConfirmCheckInErrorEvent
import events.ActivitySetupEvent
import fragments.AdditionalSetupFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NuovoAdditionalSetupActivity : NuovoBaseActivity() {

    override fun onBackPressed() {
        // Don't allow back press while the additional permissions have not been asked yet
        val isAdditionalSetupPending = !PreferenceStore.get("asked_additional_permissions", false) && AlarmFlags.isAdditionalSetupRequired()
        if (isAdditionalSetupPending) {
            return
        }
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.addition_setup_screen)
        Log2.logger.info("NuovoAdditionalSetupActivity : onCreate called")

        // commit(), unlike commitAllowingStateLoss, throws if it runs after the activity state is
        // saved; onCreate runs before that point.
        supportFragmentManager.beginTransaction()
            .replace(R.id.message_container, AdditionalSetupFragment.newInstance(true))
            .commit()
    }

    public override fun onDestroy() {
        super.onDestroy()
        Log2.logger.info("NuovoAdditionalSetupActivity : onDestroy called")
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onEventMainThread(event: ActivitySetupEvent?) {
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log2.logger.info("NuovoAdditionalSetupActivity : onNewIntent called")

        // Replacing rather than adding keeps a single setup fragment in the container across
        // repeated intents.
        supportFragmentManager.beginTransaction()
            .replace(R.id.message_container, AdditionalSetupFragment.newInstance(true))
            .commit()
    }

    public override fun onPause() {
        super.onPause()
        Log2.logger.info("NuovoAdditionalSetupActivity : onPause called")
    }

    public override fun onPostResume() {
        super.onPostResume()
        Log2.logger.info("NuovoAdditionalSetupActivity : onPostResume called")
    }

    public override fun onResume() {
        super.onResume()
        Log2.logger.info("NuovoAdditionalSetupActivity : onResume called")
    }

    public override fun onStart() {
        super.onStart()
        Log2.logger.info("NuovoAdditionalSetupActivity : onStart called")
    }

    public override fun onStop() {
        super.onStop()
        Log2.logger.info("NuovoAdditionalSetupActivity : onStop called")
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onEventMainThread(event: ConfirmCheckInErrorEvent) {
        Log2.logger.info("Received ConfirmCheckInError event in NuovoAdditionalSetupActivity. Going to finish it")

        try {
            // Finish the Activity
            finish()
        } catch (e: Exception) {
            // Don't Crash the app
        }

    }
}
