/*
 * Device admin receiver that logs admin lifecycle events and hands profile provisioning completion
 * to ProfileComponent. When the admin is enabled, Knox activation starts only if three checks pass
 * in order: the SDK is activated, Knox is enabled, and the enrollment mode is KNOX_SUPPORTED. If
 * any check fails, the event is only logged. On boot it reinitializes the SDK first and then
 * checks activation. Only an activated SDK reapplies restrictions, syncs device data, sets resync
 * flags and resets the lock state.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.component

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import android.os.UserHandle
import activation.ActivationState
import com.fenvelia.mobilock.nuovo.sdk.EnrollmentMode
import com.fenvelia.mobilock.nuovo.sdk.EnrollmentStatus
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.EnrollmentNotifier
import com.fenvelia.mobilock.nuovo.sdk.internal.NuovoInternal
import com.fenvelia.mobilock.nuovo.sdk.internal.PreferenceStore
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.LockStateManager
import com.fenvelia.mobilock.nuovo.sdk.internal.policy.PolicyManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.DeviceInfoWork
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.DevicePropertiesWorker
import com.fenvelia.mobilock.nuovo.sdk.internal.workers.VerifyLicenseActivationWorker
import java.util.concurrent.TimeUnit

class NuovoDeviceAdmin : DeviceAdminReceiver() {
    override fun onUserAdded(context: Context, intent: Intent, newUser: UserHandle) {
        super.onUserAdded(context, intent, newUser)
        Log2.info("NuovoDeviceAdmin DeviceAdminUtils::onUserAdded-> $newUser")
    }

    override fun onUserRemoved(context: Context, intent: Intent, removedUser: UserHandle) {
        super.onUserRemoved(context, intent, removedUser)
        Log2.info("NuovoDeviceAdmin DeviceAdminUtils::onUserRemoved-> $removedUser")
    }

    override fun onProfileProvisioningComplete(context: Context, provisioningIntent: Intent) {
        super.onProfileProvisioningComplete(context, provisioningIntent)
        Log2.info("NuovoDeviceAdmin # onProfileProvisioningComplete invoked")
        // Provisioning handling lives in ProfileComponent; this receiver only forwards the context
        // and intent.
        ProfileComponent.onProvisioningComplete(context, provisioningIntent)
    }

    override fun onEnabled(context: Context, intent: Intent) {
        super.onEnabled(context, intent);
        Log2.info("NuovoDeviceAdmin # onEnabled invoked")
        // The two "not support" log lines are identical, so the log alone does not show whether
        // the Knox flag or the enrollment mode caused the skip.
        when{
            ActivationState.isActivated() ->{
                when {
                    AlarmFlags.isKnoxEnabled() -> {
                        when (PolicyManager.enrollmentMode()) {
                            EnrollmentMode.KNOX_SUPPORTED -> {
                                // The Knox activation flag is set before listeners are told
                                // activation is in progress, so a listener that reads the policy
                                // state sees it as already set.
                                PolicyManager.setKnoxActivation(true)
                                EnrollmentNotifier.notifyStatus(EnrollmentStatus.KNOX_ACTIVATION_IN_PROGRESS)
                            }
                            else -> Log2.info("Device Admin Activated, but not support")
                        }
                    }
                    else -> Log2.info("Device Admin Activated, but not support")
                }
            }

            else -> {
                Log2.info("NuovoDeviceAdmin # onEnabled - Ignoring device admin activation call to activate the default restriction policy as we are not yet authenticated")
            }
        }
    }

    override fun onLockTaskModeEntering(context: Context, intent: Intent, pkg: String) {
        super.onLockTaskModeEntering(context, intent, pkg)
        Log2.info("NuovoDeviceAdmin # onLockTaskModeEntering invoked")
    }

    override fun onDisabled(context: Context, intent: Intent) {
        super.onDisabled(context, intent)
        Log2.info("NuovoDeviceAdmin # onDisabled invoked")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base dispatch runs first, so the admin callbacks above still fire for admin actions,
        // and boot completion is handled in addition to them.
        super.onReceive(context, intent)
        intent.apply {
            if (action == Intent.ACTION_BOOT_COMPLETED) {
                // The SDK is initialized with true here, while NuovoInitProvider passes false.
                // This happens before the activation check, so it runs even on an unactivated
                // device.
                Log2.info("NuovoDeviceAdmin # onBootComplete")
                (Nuovo.instance() as NuovoInternal).initialize(context, true)
                // return@apply leaves only the apply block, which ends onReceive anyway, so an
                // unactivated device gets initialization and nothing else.
                if (!ActivationState.isActivated()) {
                    Log2.info("Received boot complete event but sdk not authenticated so not scheduling alarms")
                    return@apply
                }
                // Restrictions are reapplied with true, device info is synced with false, and the
                // device properties job is rescheduled, because none of these are assumed to carry
                // over a reboot.
                PolicyManager.applyDefaultRestrictions(true);
                DeviceInfoWork.syncDeviceInfo(false)
                DevicePropertiesWorker.scheduleDevicePropertiesJob()
                // These stored flags ask later code to resend the push token and to set the
                // wallpaper on its next trigger.
                PreferenceStore.put("force_sync_push_token", true)
                PreferenceStore.put("set_wallpaper_on_trigger", true)
                LockStateManager.reset()
                if (AlarmFlags.isKnoxEnabled()) {
                    // Only Knox devices verify the license, and the check is delayed two minutes
                    // after boot.
                    VerifyLicenseActivationWorker.schedule(2L, TimeUnit.MINUTES)
                }
            }
        }
    }
}
