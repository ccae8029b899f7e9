/*
 * Answers the platform's provisioning-mode request. It passes the intent to
 * AlarmFlags.handleProvisioningIntent, then returns a result that asks for fully managed device
 * mode and skips the education screens, while Back cancels.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceCapabilities

class ProvisioningModeActivity : Activity() {
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log2.debug("ENTERPRISE_CHANGES: ProvisioningModeActivity::onCreate")

        if (intent != null) {
            AlarmFlags.handleProvisioningIntent(intent)
        }

        Log2.debug("ENTERPRISE_CHANGES: ProvisioningModeActivity::DO mode.")

        val result = Intent()

        // The action is set only when shouldSkipProvisioningAction is false; otherwise the result
        // has no action but still carries both extras.
        if (!DeviceCapabilities.shouldSkipProvisioningAction()) {
            result.action = DevicePolicyManager.ACTION_PROVISION_MANAGED_DEVICE
        }

        result.putExtra(DevicePolicyManager.EXTRA_PROVISIONING_SKIP_EDUCATION_SCREENS, true)

        result.putExtra(DevicePolicyManager.EXTRA_PROVISIONING_MODE, 1) // PROVISIONING_MODE_FULLY_MANAGED_DEVICE -> 1

        setResult(Activity.RESULT_OK, result)

        finish()
    }

    override fun onBackPressed() {
        // The canceled result is set before super.onBackPressed() finishes the activity, so the
        // caller gets RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }
}
