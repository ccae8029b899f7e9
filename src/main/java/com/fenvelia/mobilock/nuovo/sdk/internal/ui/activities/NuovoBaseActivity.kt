package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities

import android.app.ActivityManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import org.greenrobot.eventbus.EventBusException

/**
 * Base of the SDK's screens: while started, a screen receives the SDK bus events it subscribes to
 * (sticky ones included). It also keeps the state of a permission request in progress.
 */
open class NuovoBaseActivity : AppCompatActivity() {
    private var requestInProgress = false

    override fun onStart() {
        super.onStart()
        try {
            val bus = Nuovo.INSTANCE.bus()
            if (!bus.isRegistered(this)) bus.register(this)
        } catch (e: EventBusException) {
            // A screen without subscriber methods has nothing to register.
        } catch (e: Exception) {
            Log2.error(e, "Could not register %s on the bus", javaClass.simpleName)
        }
    }

    override fun onStop() {
        onDestroyCleanup()
        super.onStop()
    }

    /** Marks a request as running (or finished); a reset also drops the pending flag. */
    fun updateState(inProgress: Boolean, reset: Boolean = false) {
        requestInProgress = inProgress && !reset
    }

    /** Lets touches through again once the request is over. */
    fun releaseResources() {
        window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /** How long to wait before closing, in milliseconds. */
    fun scheduleDelay(): Long = if (requestInProgress) 1000L else 300L

    /** Stops receiving bus events. */
    fun onDestroyCleanup() {
        try {
            val bus = Nuovo.INSTANCE.bus()
            if (bus.isRegistered(this)) bus.unregister(this)
        } catch (e: Exception) {
        }
    }

    /** Closes the screen and its task. */
    fun stopAll() {
        finishAndRemoveTask()
    }

    companion object {
        /** Whether the SDK is running in lock-task (kiosk) mode. */
        fun isLockTaskMode(): Boolean {
            val am = Nuovo.INSTANCE.context().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return am.lockTaskModeState != ActivityManager.LOCK_TASK_MODE_NONE
        }
    }
}
