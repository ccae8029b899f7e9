package com.fenvelia.mobilock.nuovo.sdk.internal.models

import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2

/**
 * Turns raw call-state changes into received, answered, missed, started and ended callbacks. State
 * is kept between events, so one instance must see every transition for its SIM slot.
 */
class LegacyPhoneStateListener(
    callCallbacks: IPhoneCallCallbacks?,
    delegator: PhoneCallStateListenerDelegator?,
    simSlotIndex: Int
) : PhoneStateListener() {
    private var callCallbacks: IPhoneCallCallbacks?
    private var context: Context? = null
    private var delegator: PhoneCallStateListenerDelegator?
    private var currentIntent: Intent? = null
    private var isIncoming = false
    private var lastState = TelephonyManager.CALL_STATE_IDLE
    private var savedNumber: String? = null
    private var currentIncomingNumber: String? = null
    private var simSlotIndex: Int

    init {
        this.callCallbacks = callCallbacks
        this.delegator = delegator
        this.simSlotIndex = simSlotIndex
    }

    /**
     * These are what callbacks receive. When a delegator is set, its currentIntent replaces this
     * intent on every state change.
     */
    fun updateData(context: Context?, intent: Intent) {
        this.context = context
        currentIntent = intent
    }

    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        Log2.log(
            "phone call : sim index - %s - onCallStateChanged received with state - %s, phone no - %s",
            simSlotIndex,
            state,
            incomingNumber
        )
        updateIntentData()
        var phoneNo = incomingNumber

        // Number lookup order: listener argument, EXTRA_INCOMING_NUMBER, EXTRA_PHONE_NUMBER
        // (OFFHOOK only), the "incoming_number" extra, then the last saved number.
        if (TextUtils.isEmpty(phoneNo) && currentIntent != null) {
            try {
                phoneNo = currentIntent!!.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
            } catch (ignored: java.lang.Exception) {
            }
        }

        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            if (TextUtils.isEmpty(phoneNo) && currentIntent != null) {
                phoneNo = currentIntent!!.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
            }

            // The OFFHOOK and IDLE callbacks report savedNumber, not phoneNo, so it is stored
            // here.
            savedNumber = phoneNo
        }

        // Exceptions from callbacks are logged here and do not propagate out of the listener.
        try {
            onCallStateChangedInternal(state, phoneNo)
        } catch (ex: java.lang.Exception) {
            Log2.logException(ex, "phone call Exception while legacy onCallStateChangedInternal")
        }
    }

    private fun updateIntentData() {
        if (delegator != null) {
            currentIntent = delegator?.getCurrentIntent()
        }

        if (currentIntent != null) {
            try {
                currentIncomingNumber = currentIntent!!.getStringExtra("incoming_number")
            } catch (ignored: java.lang.Exception) {
            }
        }
    }

    private fun onCallStateChangedInternal(state: Int, incomingNumber: String?) {
        var phoneNo = incomingNumber
        if (TextUtils.isEmpty(phoneNo)) {
            phoneNo = currentIncomingNumber
        }

        if (TextUtils.isEmpty(phoneNo)) {
            phoneNo = savedNumber
        }

        // Repeated states are dropped. For example, two RINGING events in a row fire
        // onIncomingCallReceived once. lastState starts as IDLE, so an initial IDLE does nothing.
        if (lastState == state) {
            return
        }

        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> {
                isIncoming = true
                savedNumber = phoneNo
                if (callCallbacks != null) {
                    callCallbacks!!.onIncomingCallReceived(context, phoneNo)
                }
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                // OFFHOOK straight after RINGING is an answered call; OFFHOOK coming from IDLE is
                // treated as outgoing.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    isIncoming = true
                    if (callCallbacks != null) {
                        callCallbacks!!.onIncomingCallAnswered(context, savedNumber)
                    }
                } else {
                    isIncoming = false
                    if (callCallbacks != null) {
                        callCallbacks!!.onOutgoingCallStarted(context, savedNumber)
                    }
                }
            }
            TelephonyManager.CALL_STATE_IDLE -> {
                // IDLE straight after RINGING is a missed call. Otherwise isIncoming picks between
                // an incoming and an outgoing call ending.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    if (callCallbacks != null) {
                        callCallbacks!!.onMissedCall(context, savedNumber)
                    }
                } else if (isIncoming) {
                    if (callCallbacks != null) {
                        callCallbacks!!.onIncomingCallEnded(context, savedNumber)
                    }
                } else {
                    if (callCallbacks != null) {
                        callCallbacks!!.onOutgoingCallEnded(context, savedNumber)
                    }
                }
            }
        }

        // A callback that throws skips this update, so the same state is handled again on the next
        // event.
        lastState = state
    }
}
