package com.fenvelia.mobilock.nuovo.sdk.internal.component

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager

/**
 * The end of device-owner provisioning: the admin extras carry the enrollment token, the SDK
 * starts, takes up its policies and enrolls itself.
 */
object ProfileComponent {
    fun onProvisioningComplete(context: Context, intent: Intent) {
        handleProvisioningSuccess(context, intent)
    }

    fun handleProvisioningSuccess(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val extras = intent.getParcelableExtra<PersistableBundle>(DevicePolicyManager.EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE)
        extras?.getString("enrollment_token")?.let { PreferenceStore.put("enrollment_token", it) }
        startEnrollment(context, intent)
    }

    /** Starts the SDK if needed, applies its policies and enrolls with the stored token. */
    fun startEnrollment(context: Context, intent: Intent) {
        Log2.info("Starting enrollment after provisioning")
        (Nuovo.instance() as NuovoInternal).initialize(context.applicationContext, true)
        PolicyManager.reinitialize()
        PolicyManager.applyDefaultRestrictions(true)
        try {
            Nuovo.INSTANCE.autoEnrollDevice(context)
        } catch (e: Exception) {
            Log2.error(e, "Auto enrollment could not start")
        }
    }
}
