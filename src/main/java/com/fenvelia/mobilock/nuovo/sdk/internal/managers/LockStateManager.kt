/*
 * update reads the stored settings on the calling thread and does nothing if there are none. The
 * device counts as locked if any of the three settings lock flags is set. Only when none is set
 * and SIM-swap locking is on does it ask SimStateHelper; a positive answer locks and, the first
 * time, records sim_swap_locked and schedules a lock sync. apply passes the result to
 * PolicyManager, starts the lock screen when locked, and calls notifyUnlocked only when
 * nu_is_locked, read before PolicyManager.setDeviceLocked, was true.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.managers

import android.content.Intent
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.EnrollmentNotifier
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.models.SyncSettings
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities.NuovoLauncher
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.SimStateHelper
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.UnlockMethod
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.SyncSettingsWorker

/**
 * Decides whether the device is locked (the server's device state, or a swapped SIM when the
 * settings lock on SIM swap) and applies it: the lock through PolicyManager and the lock screen,
 * or the unlock and the host's onDeviceUnLocked.
 */
object LockStateManager {
    /**
     * True once a SIM-swap lock has been reported, and set back to false when the SIM check
     * passes. This keeps the sync to one per detection.
     */
    private const val KEY_SIM_SWAP_LOCKED = "sim_swap_locked"

    fun update() {
        val settings = SyncSettings.settingsOnCallingThread ?: return
        // Any one flag is enough: phase two locked with the others clear still gives true.
        var locked = settings.isLocked() || settings.isPhaseOneLocked() || settings.isPhaseTwoLocked()
        // The SIM check runs only when not already locked, so a settings lock skips it and leaves
        // the stored flag unchanged.
        if (!locked && settings.isLockOnSimSwap()) {
            try {
                if (SimStateHelper.INSTANCE.shouldLockDevice(settings.mappedImsiNumbers, settings)) {
                    locked = true
                    // Only the first detection schedules the sync. Later updates while the SIM
                    // stays swapped just keep the device locked.
                    if (!PreferenceStore.getBoolean(KEY_SIM_SWAP_LOCKED, false)) {
                        PreferenceStore.put(KEY_SIM_SWAP_LOCKED, true)
                        SyncSettingsWorker.scheduleSyncWithReason(SyncSettings.LOCK_DEVICE, UnlockMethod.SIM_SWAP_LOCK.reason())
                    }
                } else {
                    // Cleared so that a later swap is reported again.
                    PreferenceStore.put(KEY_SIM_SWAP_LOCKED, false)
                }
            } catch (e: Exception) {
                // locked keeps the value computed from the settings flags, which is false on this
                // path.
                Log2.error(e, "Exception while checking the SIM state")
            }
        }
        apply(locked)
    }

    /**
     * Same as update.
     */
    fun refresh() = update()

    /** Forgets the derived lock, then decides again (after boot). */
    fun reset() {
        // With the flag gone, a swap found in this update counts as a first detection and
        // schedules the sync again.
        PreferenceStore.remove(KEY_SIM_SWAP_LOCKED)
        update()
    }

    private fun apply(locked: Boolean) {
        // Read before PolicyManager is called. Only true here together with locked false leads to
        // notifyUnlocked.
        val wasLocked = PreferenceStore.getBoolean("nu_is_locked", false)
        PolicyManager.setDeviceLocked(locked)
        if (locked) {
            val context = Nuovo.INSTANCE.context()
            // Started on every locked update, not only on a change. NEW_TASK lets the start
            // succeed from a context that is not an Activity.
            context.startActivity(Intent(context, NuovoLauncher::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else if (wasLocked) {
            EnrollmentNotifier.notifyUnlocked()
        }
    }
}
