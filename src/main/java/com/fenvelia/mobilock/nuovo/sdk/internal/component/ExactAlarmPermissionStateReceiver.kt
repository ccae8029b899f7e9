/*
 * Responds to changes in the exact-alarm scheduling permission by syncing and reapplying the lock,
 * but only on an activated device. The companion's intentFilter getter builds a new single-action
 * filter on every access.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.component

import activation.ActivationState
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.fenvelia.mobilock.managers.LockManager
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.managers.SyncManager
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.PermissionUtils

class ExactAlarmPermissionStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!ActivationState.isActivated()) {
            return
        }
        // Any non-null action triggers the work; the action is not compared with the filter's
        // action.
        if (intent.action != null) {
            Log2.info(
                "User has changed set exact permission state, is granted - %s",
                PermissionUtils.canScheduleExactAlarms()
            )
            SyncManager.sync()
            LockManager.reapply()
        }
    }

    companion object {
        val intentFilter: IntentFilter
            get() {
                val intentFilter = IntentFilter()
                intentFilter.addAction("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED")
                return intentFilter
            }
    }
}
