package com.fenvelia.mobilock.nuovo.sdk.internal.component

import activation.ActivationState
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager

/**
 * App events: an installed app gets the protection the settings ask for, a removed one loses its
 * pass through the lock.
 */
class AppEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!ActivationState.isActivated()) return
        val packageName = intent.data?.schemeSpecificPart ?: return
        when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED -> PolicyManager.onPackageInstalled(packageName)
            Intent.ACTION_PACKAGE_FULLY_REMOVED -> PolicyManager.onPackageRemoved(packageName)
        }
    }

    companion object {
        fun intentFilter(): IntentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
            addDataScheme("package")
        }
    }
}
