/*
 * A TelephonyCallback for Android S and later that turns raw call-state changes into call events
 * on IPhoneCallCallbacks. It reports received, answered and missed incoming calls, started
 * outgoing calls, and ended calls of both kinds. The number is read from the latest intent, taken
 * from the delegator's current intent or set by updateData, with fallbacks to numbers seen
 * earlier. lastState, isIncoming and savedNumber persist across calls to form a state machine, and
 * repeated identical states are ignored. context is set only by updateData, so callbacks receive
 * null until the delegator has pushed an intent.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import java.util.Date

@RequiresApi(Build.VERSION_CODES.S)
class SPhoneStateListener(
        callCallbacks: IPhoneCallCallbacks,
        delegator: PhoneCallStateListenerDelegator?,
        simSlotIndex: Int)
    : TelephonyCallback(), TelephonyCallback.CallStateListener {

    private var callCallbacks: IPhoneCallCallbacks? = null
    private var delegator: PhoneCallStateListenerDelegator? = null

    /**
     * Starts at 0, the value of CALL_STATE_IDLE, so an initial IDLE report is dropped as
     * unchanged.
     */
    private var lastState = 0
    private var isIncoming = false
    private var savedNumber: String? = null
    private var simSlotIndex = 0
    private var context : Context? = null
    private var currentIntent : Intent? = null
    private var callStartTime: Date? = null
    private var currentIncomingNumber: String? = null

    init {
        this.callCallbacks = callCallbacks
        this.delegator = delegator
        this.simSlotIndex = simSlotIndex
    }

    /**
     * When a delegator exists, its current intent replaces any intent set by updateData, even when
     * it is null. currentIncomingNumber then keeps its old value.
     */
    private fun updateIntentData() {
        delegator?.let {
            currentIntent = it.getCurrentIntent()
        }

        currentIntent?.let {
            try {
                currentIncomingNumber = it.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                Log2.info("phone call : new listener current number - %s", currentIncomingNumber)
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onCallStateChanged(state: Int) {
        Log2.debug("phone call : sim index - %s - onCallStateChanged received with state - %s", simSlotIndex, state)
        var incomingNumber: String? = null

        try {
            updateIntentData()
            currentIntent?.let {
                incomingNumber = currentIntent!!.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
            }
        } catch (ignored: Exception) {
        }

        // On OFFHOOK with no incoming-number extra, Intent.EXTRA_PHONE_NUMBER is tried. The result
        // is stored even if empty, which can clear savedNumber before the fallbacks below.
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            if (TextUtils.isEmpty(incomingNumber)) {
                currentIntent?.let {
                    incomingNumber = currentIntent!!.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
                }
            }
            savedNumber = incomingNumber
        }
        onCallStateChangedInternal(state, incomingNumber);
    }

    /**
     * The number is taken in order from the argument, then currentIncomingNumber, then
     * savedNumber. The first non-empty one wins.
     */
    fun onCallStateChangedInternal(state: Int, number: String?) {
        var incomingNumber = number
        if (TextUtils.isEmpty(incomingNumber)) {
            incomingNumber = currentIncomingNumber
        }

        if (TextUtils.isEmpty(incomingNumber)) {
            incomingNumber = savedNumber
        }

        // Repeated reports of the same state fire no callback and do not touch savedNumber.
        if (lastState == state) {
            //No change, debounce extras
            return;
        }
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> {
                isIncoming = true;
                callStartTime = Date();
                savedNumber = incomingNumber;
                callCallbacks?.onIncomingCallReceived(context, incomingNumber);
            }
            // RINGING then OFFHOOK reports an answered incoming call. IDLE then OFFHOOK reports an
            // outgoing call start, with isIncoming set to false.
            TelephonyManager.CALL_STATE_OFFHOOK ->
                //Transition of ringing->offhook is the pickup of an incoming call
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    isIncoming = false;
                    callStartTime = Date();
                    callCallbacks?.onOutgoingCallStarted(context, savedNumber);
                } else {
                    isIncoming = true;
                    callStartTime = Date();
                    callCallbacks?.onIncomingCallAnswered(context, savedNumber);
                }
            // RINGING then IDLE is a missed call. RINGING, OFFHOOK, IDLE ends an incoming call
            // because isIncoming is true. IDLE, OFFHOOK, IDLE ends an outgoing call.
            TelephonyManager.CALL_STATE_IDLE ->
                //Went to idle-  this is the end of a call.  What type depends on previous state(s)
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    //Ring but no pickup-  a miss
                    callCallbacks?.onMissedCall(context, savedNumber);
                } else if (isIncoming) {
                    callCallbacks?.onIncomingCallEnded(context, savedNumber);
                } else {
                    callCallbacks?.onOutgoingCallEnded(context, savedNumber);
                }
        }
        lastState = state;
    }

    /**
     * Called by the delegator on its io thread. The context stored here is the one passed to every
     * callback.
     */
    fun updateData(mContext: Context?, intentData: Intent) {
        this.context = mContext
        currentIntent = intentData
    }
}
