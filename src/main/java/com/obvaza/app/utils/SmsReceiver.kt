/*
 * On an SMS-received broadcast, writes a four-digit code into the OTP field; the no-argument
 * constructor leaves the field null, so nothing is written.
 */
package com.obvaza.app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import android.widget.EditText
import kotlin.text.Regex

class SmsReceiver() : BroadcastReceiver() {

    private var otpField: EditText? = null

    constructor(editText: OtpEditText) : this() {
        otpField = editText
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action.equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION, false)) {
            // Each message overwrites the field, so the last one wins; no match leaves it blank.
            for (sms in Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                // The first run of four digits in the message body is taken as the code
                otpField?.setText(Regex("(\\d{4})").find(sms?.messageBody ?: "")?.groups?.get(1)?.value ?: "")
            }
        }
    }
}
