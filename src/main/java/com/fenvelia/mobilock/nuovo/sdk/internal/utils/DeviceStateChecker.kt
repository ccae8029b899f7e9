package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.component.NuovoDeviceAdmin
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities.EULAActivity
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities.NuovoAdditionalSetupActivity

/**
 * Questions about the SDK's standing on the device (admin agent, EULA, setup screens) and the
 * screens that follow from them.
 */
object DeviceStateChecker {
    private fun context(): Context = Nuovo.INSTANCE.context()

    /** The SDK is an active device admin (or device owner) on this device. */
    fun isAdminAgent(): Boolean {
        val dpm = context().getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        return dpm.isAdminActive(ComponentName(context(), NuovoDeviceAdmin::class.java))
    }

    fun isActive(): Boolean = isAdminAgent()

    /** Setup screens are shown once the device is enrolled. */
    fun canShowSetupScreen(): Boolean = Nuovo.INSTANCE.isEnrolled()

    fun isEulaConfigured(): Boolean = !TextUtils.isEmpty(PreferenceStore.getString("eula_url", ""))

    fun showEula(context: Context, url: String, fromApi: Boolean) {
        val intent = Intent(context, EULAActivity::class.java)
            .putExtra("url", url)
            .putExtra("from_api", fromApi)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun launchAdditionalSetup() {
        context().startActivity(
            Intent(context(), NuovoAdditionalSetupActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
