package com.fenvelia.mobilock.nuovo.sdk.internal

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.fenvelia.mobilock.nuovo.sdk.EnrollmentStatus
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.NuovoEventListener
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.component.NuovoDeviceAdmin
import java.lang.ref.WeakReference

/**
 * Tells the host app's NuovoEventListener what happens: enrollment status, lock and unlock. Events
 * raised before init() has set a listener are kept and delivered by dispatchPending(). Calls reach
 * the listener on the main thread.
 */
object EnrollmentNotifier {
    private var contextRef: WeakReference<Context>? = null
    @Volatile
    private var listener: NuovoEventListener? = null
    private val pending = ArrayList<EnrollmentStatus>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The host screen that asked to enroll; the device-admin request starts from it. */
    fun attachContext(context: Context?) {
        contextRef = context?.let { WeakReference(it) }
    }

    fun setListener(listener: NuovoEventListener?) {
        this.listener = listener
    }

    /** Delivers the statuses kept while no listener was set, then reports the library ready. */
    fun dispatchPending() {
        val target = listener ?: return
        val statuses = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        mainHandler.post {
            for (status in statuses) target.onEnrollmentStatusUpdated(status)
            target.onLibraryInitialised()
        }
    }

    fun notifyStatus(status: EnrollmentStatus) {
        Log2.info("Enrollment status %s", status)
        val target = listener
        if (target == null) {
            synchronized(pending) { pending.add(status) }
            return
        }
        mainHandler.post { target.onEnrollmentStatusUpdated(status) }
    }

    fun notifyUnlocked() {
        val target = listener ?: return
        mainHandler.post { target.onDeviceUnLocked() }
    }

    /** The host's own lock screen, if it has one; NuovoLauncher shows it instead of the SDK's. */
    fun getHomeScreenIntent(): Intent? = listener?.onDeviceLocked()

    /** Asks the user to make the SDK a device admin, with the host's explanation. */
    fun requestDeviceAdmin(explanation: String) {
        val context = contextRef?.get() ?: Nuovo.INSTANCE.context()
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
            .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName(context, NuovoDeviceAdmin::class.java))
            .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, explanation)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
