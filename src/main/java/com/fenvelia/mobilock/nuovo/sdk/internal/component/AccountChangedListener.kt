/*
 * Reacts to account changes, whether they arrive as an account-removed broadcast or through the
 * accounts-update callback, by running one shared routine. When the device is activated and both a
 * EULA URL and the show-on-first-account flag are stored, it posts a one-time EULA notification,
 * then refreshes policies. A stored flag marks the EULA as shown so later account changes skip it.
 * The lock state is refreshed on every call, whether or not the device is activated.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.component

import activation.ActivationState
import android.accounts.Account
import android.accounts.OnAccountsUpdateListener
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.controllers.NotificationController
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.LockStateManager
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore

class AccountChangedListener : BroadcastReceiver(), OnAccountsUpdateListener {
    /**
     * Builds the filter a caller registers this receiver with; onReceive ignores the intent's
     * contents, so any delivered broadcast runs the same routine.
     */
    fun createAccountRemovedFilter(): IntentFilter {
        return IntentFilter("android.accounts.action.ACCOUNT_REMOVED")
    }

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        showEulaIfNeeded()
    }

    override fun onAccountsUpdated(accounts: Array<Account>) {
        showEulaIfNeeded()
    }

    private fun showEulaIfNeeded() {
        if (ActivationState.isActivated()) {
            val eulaUrl: String? = PreferenceStore.getValue("eula_url", null)
            if (!TextUtils.isEmpty(eulaUrl) && PreferenceStore.getValue(
                    "show_eula_on_first_account_add",
                    false
                )
            ) {
                val eulaShownOnAccountAdd: Boolean = PreferenceStore.getValue(
                    "tos_shown_on_account_add",
                    false
                )
                if (!eulaShownOnAccountAdd) {
                    Log2.info("going to show eula :)")
                    // Set before posting, so any later account change sees the flag and skips the
                    // notification.
                    PreferenceStore.setValue("tos_shown_on_account_add", true)
                    // The notification id is the URL's hashCode, or 0 if it is missing, so
                    // repeated posts for the same URL replace each other. The link has
                    // "&&q=firstacc" appended.
                    NotificationController.show(
                        PreferenceStore.getValue("eula_url", "default")?.hashCode() ?: 0,
                        "EULA",
                        PreferenceStore.getValue("eula_message_on_first_account_add", ""),
                        PreferenceStore.getValue("eula_url", "") +
                            "&&q=firstacc"
                    )
                }
            }

            //Accounts got updated, so lets refresh policies.
            PolicyManager.refreshPolicies()
        }
        // Sits outside the activation check, so lock state is re-evaluated even on a device that
        // is not activated.
        LockStateManager.refresh()
    }
}
