/*
 * A single enum instance acts as the Nuovo SDK event listener, passes SDK events on to listeners
 * registered with add, and handles the device-admin enrollment step itself. For that step it shows
 * a consent dialog and reports the user's choice back to Nuovo. Its state is shared by all
 * callers: the listener list, a weak reference to the UI context, and the dialog currently shown.
 * updateContext has to be called with a context that can host a dialog before the SDK reports
 * WAITING_FOR_DEVICE_ADMIN. Otherwise no consent dialog can be built.
 */
package com.obvaza.app.nouvo

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.obvaza.app.R
import com.fenvelia.mobilock.nuovo.sdk.EnrollmentStatus
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.NuovoEventListener
import com.fenvelia.mobilock.nuovo.sdk.internal.models.Message
import java.lang.ref.WeakReference
import java.util.ArrayList

enum class NuovoLibEventListener : NuovoEventListener {

    INSTANCE;

    private var isInitialised: Boolean = false

    /**
     * Held weakly so the process-wide singleton does not keep an activity alive; it is set only by
     * updateContext.
     */
    private var mUIContext: WeakReference<Context>? = null

    /**
     * At most one consent dialog is tracked; showing a new one dismisses the old, and either
     * button clears the reference.
     */
    private var mDialog: Dialog? = null
    /**
     * Null means no listeners: add creates the list lazily, and remove sets it back to null once
     * it becomes empty.
     */
    private var mListeners: ArrayList<NuovoEventListener>? = null

    private fun showDeviceAdminConsent() {
        // If updateContext was never called, this line throws before the try. If the context has
        // been collected, ctx is null and the later ctx!! throws inside the try, so no dialog
        // appears.
        val ctx = mUIContext!!.get()

        try {
            // Dismissing any dialog still showing keeps at most one consent dialog on screen.
            if (mDialog != null && mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }

            val dialogBuilder = AlertDialog.Builder(ctx)

            val mRootView =
                View.inflate(
                    ctx,
                    R.layout.custom_device_admin_consent,
                    null
                )

            (mRootView.findViewById<View>(R.id.intro) as TextView).text =
                ctx?.getString(R.string.custom_activate_admin_help)
                    ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

            (mRootView.findViewById<View>(R.id.step_one_text) as TextView).text =
                ctx?.getString(R.string.custom_step_one)
                    ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

            (mRootView.findViewById<View>(R.id.step_two_text) as TextView).text =
                ctx?.getString(R.string.custom_step_two)
                    ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

            (mRootView.findViewById<View>(R.id.note) as TextView).text =
                ctx?.getString(R.string.custom_device_admin_note)
                    ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

            dialogBuilder.setView(mRootView)

            mDialog = dialogBuilder.create()
            mDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialog?.setCanceledOnTouchOutside(false)

            (mDialog as AlertDialog).setButton(
                DialogInterface.BUTTON_POSITIVE,
                ctx!!.getText(R.string.custom_positive_text)
            ) { _, _ ->
                Nuovo
                    .instance()
                    .onActivateDeviceAdmin(ctx.getString(R.string.nuovo_device_admin_description))
                if (mDialog != null) {
                    mDialog!!.dismiss()
                }

                mDialog = null
            }

            (mDialog as AlertDialog).setButton(
                DialogInterface.BUTTON_NEGATIVE,
                ctx.getText(R.string.custom_negative_text)
            ) { _, _ ->
                Nuovo
                    .instance()
                    .onDeviceAdminActivationCancelled()
                if (mDialog != null) {
                    mDialog!!.dismiss()
                }

                mDialog = null
            }

            // With back and outside touches disabled, the dialog closes only through one of its
            // two buttons, or when updateContext or a new consent dialog dismisses it.
            mDialog?.setCancelable(false)
            mDialog?.setCanceledOnTouchOutside(false)
            mDialog?.show()
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    /**
     * A null listener is ignored, but the list is still created; the same listener added twice is
     * stored twice.
     */
    fun add(listener: NuovoEventListener?) {
        if (mListeners == null) {
            mListeners = ArrayList()
        }

        if (listener != null) mListeners!!.add(listener)
    }

    override fun onDeviceLocked(): Intent? {
        try {
            if (mListeners == null) return null

            // The loop returns on its first pass, so only the earliest registered listener is
            // asked and later ones are never called; an empty list, left by add(null), yields
            // null.
            for (listener in mListeners!!) {
                return listener.onDeviceLocked()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun onDeviceUnLocked() {
        try {
            if (mListeners == null) return

            // As in onDeviceLocked, only the first registered listener is notified before
            // returning.
            for (listener in mListeners!!) {
                listener.onDeviceUnLocked()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onEnrollmentStatusUpdated(status: EnrollmentStatus?): Boolean {

        try {
            // This status is handled here and returns true without consulting any listener; any
            // other status is answered by the first listener only, or gives false when there is
            // none.
            if (status == EnrollmentStatus.WAITING_FOR_DEVICE_ADMIN) {
                showDeviceAdminConsent()
                return true
            } else if (mListeners != null) {
                for (listener in mListeners!!) {
                    return listener.onEnrollmentStatusUpdated(status)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    override fun onLibraryInitialised() {
        // The flag is set before forwarding, and unlike the other callbacks every registered
        // listener is notified.
        isInitialised = true

        try {
            if (mListeners != null) {
                for (listener in mListeners!!) {
                    listener.onLibraryInitialised()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun postNewReminder(message: Message): Boolean {
        try {
            if (mListeners == null) return false

            for (listener in mListeners!!) {
                // Only the first listener decides whether the reminder was posted; with no
                // listeners the answer is false.
                return listener.postNewReminder(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun remove(listener: NuovoEventListener?) {
        if (mListeners == null) return

        try {
            // Removes the first equal entry only, so a listener added twice stays registered once.
            mListeners!!.remove(listener)
            if (mListeners!!.size == 0) {
                mListeners = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateContext(context: Context?) {
        // The dialog is dismissed before the context changes, and it is not shown again on the new
        // context.
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }

        mUIContext = WeakReference(context)
    }
}
