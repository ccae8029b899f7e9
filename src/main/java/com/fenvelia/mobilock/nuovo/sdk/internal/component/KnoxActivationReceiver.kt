/*
 * Handles Knox license status broadcasts and turns them into a stored is_license_activated flag
 * plus a LicenseSuccess or LicenseFailure event on the SDK's bus. Two actions are accepted, and
 * each reads its own extras keys. Results of type 801 are logged and dropped before any state
 * changes. For the first action, handling depends on the Knox SDK version from the current device
 * policy: 2.8 or later parses the intent with LicensePolicy's parser, below 2.8 records the raw
 * status, and no version updates nothing.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.LicensePolicy
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import events.LicenseFailure
import events.LicenseSuccess

class KnoxActivationReceiver :
    BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        Log2.info("Received Knox Activation Receiver")
        // Recorded before any action check, so every delivered intent reaches AlarmFlags.
        AlarmFlags.record(intent)
        var knoxStatus: String? = null
        var knoxErrorCode: String? = null
        var knoxErrorApiLevel = 0
        val bundle = intent.extras
        // Null when there is no current device policy, which skips all license handling for the
        // first action below.
        val knoxVersion: Double? = PolicyManager.currentDevicePolicy()?.knoxSdkVersion()
        if (intent.action == "com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS") {
            if (bundle != null) {
                knoxStatus =
                    bundle.getString("com.samsung.android.knox.intent.extra.KNOX_LICENSE_STATUS")
                // A missing error code becomes Int.MIN_VALUE as a string, which is used only in
                // logs.
                knoxErrorCode = bundle.getInt(
                    "com.samsung.android.knox.intent.extra.KNOX_LICENSE_ERROR_CODE",
                    Int.MIN_VALUE
                ).toString()
                // getInt without a default gives 0 when the extra is missing, so only an explicit
                // 801 causes the early return.
                knoxErrorApiLevel =
                    bundle.getInt("com.samsung.android.knox.intent.extra.KNOX_LICENSE_RESULT_TYPE")
            }
            if (knoxErrorApiLevel == 801) {
                Log2.info("knox : we won't consider validation type. status - %s, error code - %s", knoxStatus, knoxErrorCode)
                return
            }
            if (knoxVersion != null) {
                if (knoxVersion >= 2.8) {
                    if (LicensePolicy.LicenseResultParser.parse(intent).isSuccess()) {
                        PreferenceStore.setValue("is_license_activated", true)
                        (Nuovo.instance() as NuovoInternal).bus().post(
                            LicenseSuccess()
                        )
                    } else {
                        PreferenceStore.setValue("is_license_activated", false)
                        (Nuovo.instance() as NuovoInternal).bus().post(
                            LicenseFailure()
                        )
                    }
                } else {
                    // Below 2.8, a success status stores nothing and posts no event, so the
                    // previous flag stays. TextUtils.equals accepts null, so a missing status
                    // counts as failure.
                    PolicyManager.recordLicenseStatus(knoxStatus)
                    if (!TextUtils.equals(knoxStatus, "success")) {
                        PreferenceStore.setValue("is_license_activated", false)
                        (Nuovo.instance() as NuovoInternal).bus().post(
                            LicenseFailure()
                        )
                    }
                }
            }
        } else if (intent.action == "com.samsung.android.knox.intent.action.LICENSE_STATUS") {
            if (bundle != null) {
                knoxStatus = bundle.getString("com.samsung.android.knox.intent.extra.LICENSE_STATUS")
                knoxErrorCode = bundle.getInt(
                    "com.samsung.android.knox.intent.extra.LICENSE_ERROR_CODE",
                    Int.MIN_VALUE
                ).toString()
                knoxErrorApiLevel =
                    bundle.getInt("com.samsung.android.knox.intent.extra.LICENSE_RESULT_TYPE")
            }
            if (knoxErrorApiLevel == 801) {
                Log2.info("knox : we won't consider validation type. status - %s, error code - %s", knoxStatus, knoxErrorCode)
                return
            }
            // The second action is parsed this way on every Knox version, including when no
            // version is known.
            if (LicensePolicy.LicenseResultParser.parse(intent).isSuccess()) {
                PreferenceStore.setValue("is_license_activated", true)
                (Nuovo.instance() as NuovoInternal).bus().post(
                    LicenseSuccess()
                )
            } else {
                PreferenceStore.setValue("is_license_activated", false)
                (Nuovo.instance() as NuovoInternal).bus().post(
                    LicenseFailure()
                )
            }
        }
        // Runs for every action that did not return early, including unrecognised ones, whose
        // status and code stay null.
        Log2.info("knox : knox sdk version = %s  Received action %s with status = %s and errorCode = %s", knoxVersion, intent.action, knoxStatus, knoxErrorCode)
    }
}
