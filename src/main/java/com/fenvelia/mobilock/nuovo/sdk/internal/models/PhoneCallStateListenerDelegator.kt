/*
 * Fans call-state intents out to per-SIM telephony listeners and manages registering those
 * listeners with the platform. register() reads the active subscriptions and, for each one,
 * registers either an SPhoneStateListener through registerTelephonyCallback or a
 * LegacyPhoneStateListener through listen, on a TelephonyManager scoped to that subscription. If
 * no subscription was handled, it registers a single listener for slot 0 instead. Intents given to
 * delegateCallStateIntentData pass through a PublishSubject observed on the RxJava io scheduler,
 * are stored as the current intent, and are forwarded to every stored listener. unRegister()
 * detaches all stored listeners and shuts down the fallback executor.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.DeviceCapabilities
import rx.Subscriber
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The telephony and subscription managers come from AlarmFlags in init, not from the given
 * context. The context is only passed on to listeners in updateData.
 */
class PhoneCallStateListenerDelegator(mContext: Context?, private var callCallbackListener: IPhoneCallCallbacks?) {

    private var context: Context? = mContext
    private var telephonyManager: TelephonyManager? = null
    private var subscriptionManager: SubscriptionManager? = null
    /**
     * Written on an io thread by the subscriber in init and read by getCurrentIntent. It stays
     * null until the first non-null intent has been processed.
     */
    private var currentIntentData: Intent? = null

    /**
     * Created lazily on first registration of that kind, so both null and empty mean no listener
     * of that kind.
     */
    private var sPhoneListeners: MutableList<SPhoneStateListener>? = null
    private var legacyListeners: MutableList<LegacyPhoneStateListener>? = null
    /**
     * Only used by the slot-0 fallback. Per-subscription callbacks run on the main executor of
     * Nuovo.INSTANCE.context() instead.
     */
    private var defaultExecutor: ExecutorService? = null

    /**
     * The subscription is made in init, before any caller can push, so the lack of replay on a
     * PublishSubject loses nothing.
     */
    private var callStateDelegateSubject: PublishSubject<Intent>? = PublishSubject.create()

    init {
        telephonyManager = AlarmFlags.telephonyManager()
        subscriptionManager = AlarmFlags.subscriptionManager()
        // observeOn moves delivery off the caller's thread, so callers do not wait for listeners.
        // Errors are dropped by the empty onError, and onNext ignores null intents.
        callStateDelegateSubject?.asObservable()?.observeOn(Schedulers.io())?.subscribe(object : Subscriber<Intent?>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(t: Intent?) {
                t?.let {
                    currentIntentData = it
                    delegateDataToListeners(it)
                }
            }
        })
    }

    /**
     * Legacy listeners are updated before S listeners, and all of them receive the same intent and
     * the stored context.
     */
    private fun delegateDataToListeners(intentData: Intent?) {
        if(intentData == null) {
            return
        }
        if (legacyListeners != null && legacyListeners!!.size > 0) {
            for (legacyListener in legacyListeners!!) {
                legacyListener.updateData(context, intentData)
            }
        }

        if (sPhoneListeners != null && sPhoneListeners!!.size > 0) {
            for (sPhoneListener in sPhoneListeners!!) {
                sPhoneListener.updateData(context, intentData)
            }
        }
    }

    /**
     * A null intent is still pushed, but onNext ignores it, so currentIntentData keeps its
     * previous value.
     */
    fun delegateCallStateIntentData(intent: Intent?) {
        if(callStateDelegateSubject != null) {
            callStateDelegateSubject!!.onNext(intent)
        }
    }

    fun getCurrentIntent(): Intent? {
        return currentIntentData
    }

    @SuppressLint("MissingPermission")
    fun register() {
        // Stays true unless at least one subscription reached registration with a non-null
        // telephonyManager. For example, two active SIMs give two listeners tagged with their
        // simSlotIndex and no fallback, while a null or empty list leads to one fallback listener
        // on slot 0.
        var shouldRegisterLegacy = true
        try {
            // If subscriptionManager is null, this throws and control goes to the catch below. If
            // an exception happens after one subscription was already registered, the flag is
            // already false and no fallback is added.
            val subscriptionInfoList = subscriptionManager!!.activeSubscriptionInfoList
            if (subscriptionInfoList != null && subscriptionInfoList.size > 0) {
                for (subscriptionInfo in subscriptionInfoList) {
                    telephonyManager?.let {
                        if (DeviceCapabilities.isAtLeastS()) {
                            // callCallbackListener!! throws when no callback was given, which also
                            // ends in the catch below.
                            var sPhoneStateListener = SPhoneStateListener(callCallbackListener!!, this, subscriptionInfo.simSlotIndex)
                            it.createForSubscriptionId(subscriptionInfo.subscriptionId).registerTelephonyCallback(Nuovo.INSTANCE.context().mainExecutor, sPhoneStateListener)
                            if (sPhoneListeners == null) {
                                sPhoneListeners = ArrayList<SPhoneStateListener>()
                            }
                            sPhoneListeners?.add(sPhoneStateListener)
                            Log2.info("phone call : register the registerTelephonyCallback %s for subscription slot - %s", sPhoneStateListener, subscriptionInfo.simSlotIndex)
                        } else {
                            var legacyPhoneStateListener = LegacyPhoneStateListener(callCallbackListener, this, subscriptionInfo.simSlotIndex)
                            it.createForSubscriptionId(subscriptionInfo.subscriptionId).listen(legacyPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
                            if (legacyListeners == null) {
                                legacyListeners = ArrayList<LegacyPhoneStateListener>()
                            }
                            legacyListeners?.add(legacyPhoneStateListener)
                            Log2.info("phone call : register the event listener %s for subscription slot - %s", legacyPhoneStateListener, subscriptionInfo.simSlotIndex)
                        }
                        shouldRegisterLegacy = false
                    }
                }
            }
        } catch (e: Throwable) {
            // The error is logged and control falls through to the fallback. register returns
            // early only if logging itself throws.
            try {
                Log2.error(e, "Exception while registering PhoneStateListener so register for default subscription")
            } catch (e: Throwable) {
                Log2.error(e, "Exception while registering PhoneStateListener")
                return
            }
        }

        // Fall back to the default subscription when no per-subscription listener was registered
        try {
            if (shouldRegisterLegacy) {
                if (DeviceCapabilities.isAtLeastS()) {
                    var sPhoneStateListener = SPhoneStateListener(callCallbackListener!!, this, 0)
                    // The executor is created only when null, so repeated fallback registrations
                    // share one single-thread executor until unRegister clears it.
                    if (defaultExecutor == null) {
                        defaultExecutor = Executors.newSingleThreadExecutor()
                    }
                    telephonyManager!!.registerTelephonyCallback(defaultExecutor!!, sPhoneStateListener)
                    if (sPhoneListeners == null) {
                        sPhoneListeners = ArrayList<SPhoneStateListener>()
                    }
                    sPhoneListeners?.add(sPhoneStateListener)
                    Log2.info("phone call : registerer the registerTelephonyCallback for default subscription")
                } else {
                    // The legacy constructor accepts a nullable callback, so this path works
                    // without a callback, unlike the S path.
                    var legacyPhoneStateListener = LegacyPhoneStateListener(callCallbackListener, this, 0)
                    telephonyManager!!.listen(legacyPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
                    if (legacyListeners == null) {
                        legacyListeners = ArrayList<LegacyPhoneStateListener>()
                    }
                    legacyListeners?.add(legacyPhoneStateListener)
                    Log2.info("phone call : registerer the event listener for default subscription")
                }
            }
        } catch (e: Throwable) {
            Log2.error(e, "Exception while registering PhoneStateListener")
        }
    }


    /**
     * Each kind is removed in its own try block, so a failure with legacy listeners does not stop
     * S listeners from being unregistered. The lists are not cleared, so a later register adds to
     * them, and later calls act on every listener ever added.
     */
    fun unRegister() {
        try {
            if (legacyListeners != null && legacyListeners!!.size > 0) {
                for (legacyListener in legacyListeners!!) {
                    telephonyManager!!.listen(legacyListener, PhoneStateListener.LISTEN_NONE)
                    Log2.info("phone call : un-listen the legacyPhoneStateListener - %s", legacyListener)
                }
            }
        } catch (ignored: Throwable) {
        }

        try {
            if (sPhoneListeners != null && sPhoneListeners!!.size > 0) {
                for (sPhoneListener in sPhoneListeners!!) {
                    telephonyManager!!.unregisterTelephonyCallback(sPhoneListener)
                    Log2.info("phone call : un-register the sPhoneStateListener - %s", sPhoneListener)
                }
            }
            // This runs inside the same try as the S loop, so if an unregister call throws, the
            // executor is not shut down.
            defaultExecutor?.shutdown()
            defaultExecutor = null
        } catch (ignored: Throwable) {
        }
    }
}
