/*
 * Forwards each part of an incoming SMS, with its sender, to SmsUnlockManager once the device is
 * activated and either SMS lock or SMS unlock is enabled in PreferenceStore. onReceive runs
 * synchronously, and any exception raised during parsing or processing is caught and logged.
 * createIntentFilter supplies the SMS-received action.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Telephony

import activation.ActivationState

import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.SmsUnlockManager

class SmsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            if (!ActivationState.isActivated()) {
                return
            }
            // getMessagesFromIntent turns the intent's PDUs into SmsMessage parts, so a multipart
            // text arrives as several entries, each processed on its own.
            val messages = Telephony.Sms.Intents.getMessagesFromIntent(intent)
            if (messages != null && messages.isNotEmpty()) {
                for (sms in messages) {
                    val smsBody = sms.messageBody
                    // Both preference flags are read again for every part, and each defaults to
                    // false when unset; which of lock or unlock applies is left to processSms.
                    if (PreferenceStore.getBoolean(
                            "is_sms_unlock_enabled",
                            false
                        )
                        || PreferenceStore.getBoolean(
                            "is_sms_lock_enabled",
                            false
                        )
                    ) {
                        SmsUnlockManager.processSms(
                            smsBody,
                            sms.displayOriginatingAddress
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log2.logger.error(e, "Exception while receiving sms")
        }
    }

    companion object {

        fun createIntentFilter(): IntentFilter {
            val filter = IntentFilter()
            filter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)

            return filter
        }
    }
}
