/*
 * Shows the system prompt that asks the user to turn on location. It uses a Status passed in the
 * "result" extra and calls its startResolutionForResult. onCreate finishes at once if the extra is
 * missing or the call throws; otherwise the user's answer arrives in onActivityResult under
 * REQUEST_CODE. When the stored Nuovo lock flag is set, the device is managed and the version is
 * not legacy, the settings package is first allowed through PolicyManager. Both OK and cancel
 * finish the activity, and OK also stops the LocationManagerHelper instance.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.Status
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.location.LocationManagerHelper
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AndroidVersion

/**
 * This dialog will prompt the user to open Gps when it is turned off
 */
class LocationSettingActivity : NuovoBaseActivity() {

    companion object {
        /**
         * This code ties the resolution result back to this activity in onActivityResult.
         */
        private const val REQUEST_CODE = 1034
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            val intent: Intent = intent
            val status: Status? = intent.getParcelableExtra(
                "result")
            if (status == null) {
                Log2.info("Found status object null, So can't start gps dialog")
                finish()
                return
            }
            Log2.info("is LocationSettingActivity running in lock task mode - %s",
                    NuovoBaseActivity.isLockTaskMode())

            // All three conditions must hold: the stored lock flag (default false) is set, the
            // device is managed and the version is not legacy.
            if (PreferenceStore.getBoolean("key_is_locked_in_nuovo", false)
                && AlarmFlags.isManaged() && !AndroidVersion.isLegacy
            ) {
                PolicyManager.allowPackage("com.android.settings", true)
            }

            // The activity stays open until the result comes back to onActivityResult with
            // REQUEST_CODE.
            status.startResolutionForResult(this, REQUEST_CODE)
            Log2.info("Started status.startResolutionForResult for dialog")
        } catch (e: Exception) {
            // After an error the activity is finished.
            Log2.error(e, "Exp while status.startResolutionForResult")
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE -> {
                Log2.debug("Result for Location request ----->$resultCode")
                // Result codes other than OK and CANCELED match no branch and leave the activity
                // open.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Log2.info("User has enabled gps from dialog")
                        val locationManagerHelper = LocationManagerHelper.getInstance(this)
                        // When getInstance returns null, nothing is stopped, but the activity
                        // still finishes.
                        if (locationManagerHelper != null) {
                            locationManagerHelper.stop()
                        }
                        finish()
                    }
                    Activity.RESULT_CANCELED -> {
                        Log2.info("User has canceled gps dialog")
                        finish()
                    }
                }
            }
            else -> {
                // Any other request code goes to super first; the base-class cleanup and stopAll
                // then run.
                super.onActivityResult(requestCode, resultCode, data)
                onDestroyCleanup()
                stopAll()
            }
        }
    }

    override fun onDestroy() {
        // The base-class cleanup runs before super.onDestroy.
        onDestroyCleanup()

        super.onDestroy()
    }
}
