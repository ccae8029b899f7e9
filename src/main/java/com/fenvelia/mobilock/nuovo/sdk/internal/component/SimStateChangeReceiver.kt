/*
 * Reacts to SIM-state and boot-completed broadcasts by refreshing device and lock state off the
 * main thread. onReceive runs the work on the RxJava io scheduler, which passes through
 * dispatchEvent into handleSimStateChanged. SIM events are acted on only once activated, only when
 * no shutdown flag is set, and only for the absent or loaded states. Boot completion refreshes
 * device state alone. createIntentFilter declares the same two actions the handler branches on.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

import activation.ActivationState

import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.DeviceStateManager
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.LockStateManager
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp.WebAppEngine
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.SimState
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.DeviceInfoWork

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class SimStateChangeReceiver : BroadcastReceiver() {

    /**
     * onReceive returns as soon as the Single is subscribed, and any exception thrown while
     * handling is discarded by onErrorComplete, so a failure here leaves no log entry.
     */
    override fun onReceive(context: Context, intent: Intent) {

        // Handles the broadcast on a background scheduler
        Single.fromCallable {
            dispatchEvent(intent, this, context)
        }.subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
    }

    companion object {
        private fun dispatchEvent(intent: Intent, receiver: SimStateChangeReceiver, context: Context) {
            handleSimStateChanged(intent, receiver, context)
        }

        private fun handleSimStateChanged(intent: Intent, receiver: SimStateChangeReceiver, context: Context) {
            val action = intent.action

            // TextUtils.equals treats a null action as unequal to a literal, so an intent without
            // an action matches neither branch and does nothing.
            if (TextUtils.equals("android.intent.action.SIM_STATE_CHANGED", action)) {

                // The guards run in this order: activation, then shutdown flag, then the state
                // extra; the first one that fails ends handling with a log line.
                if (!ActivationState.isActivated()) {
                    Log2.logger.info("Ignore sim state change event as we are not authenticated yet")
                    return
                }

                if (ShutDownReceiver.isShutdownFlagSet()) {
                    Log2.logger.info("simstate : onSimStateChanged() - device is shutting down.")
                    return
                }

                val simState = intent.getStringExtra("ss")
                if (simState == null) {
                    Log2.logger.info("simstate : onSimStateChanged() - sim state is NULL :(")
                    return
                }

                // Only the absent and loaded states cause work; any other state value falls
                // through silently. For LOADED the order is device info sync, device state update,
                // lock state update, then web app cache mode; for ABSENT only the two manager
                // updates run.
                if (TextUtils.equals(SimState.ABSENT.value, simState) ||
                    TextUtils.equals(SimState.LOADED.value, simState)
                ) {

                    if (TextUtils.equals(SimState.LOADED.value, simState)) {
                        DeviceInfoWork.syncDeviceInfo(true)
                    }

                    DeviceStateManager.update()
                    LockStateManager.update()

                    if (TextUtils.equals(SimState.LOADED.value, simState)) {
                        WebAppEngine.updateCacheMode()
                    }
                }

            } else if (TextUtils.equals(Intent.ACTION_BOOT_COMPLETED, action)) {
                Log2.logger.info("simstate : action BOOT_COMPLETED received")
                DeviceStateManager.update()
            }
        }

        /**
         * Each action added here needs a matching branch in handleSimStateChanged, otherwise the
         * broadcast is received and ignored.
         */
        fun createIntentFilter(): IntentFilter {
            val iFilter = IntentFilter()
            iFilter.addAction("android.intent.action.SIM_STATE_CHANGED")
            iFilter.addAction(Intent.ACTION_BOOT_COMPLETED)
            return iFilter
        }
    }
}
