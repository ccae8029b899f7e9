/*
 * Wraps permission queries against the SDK's shared context and shows the snackbars and dialogs
 * used when one is refused. isGranted backs both checkAllowed and getPermissionsStatus, so each
 * call reads the live grant state. The snackbar's action hands the tap to SettingsRedirectAction
 * as if a dialog's positive button had been pressed.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.fenvelia.mobilock.nuovo.sdk.Nuovo
import com.fenvelia.mobilock.nuovo.sdk.internal.models.StatusForSync
import com.google.android.material.snackbar.Snackbar

/**
 * Permission checks and the messages shown when a permission is refused.
 */
object PermissionUtils {
    enum class PermissionType(val permission: String) {
        READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE)
    }

    private fun context(): Context = Nuovo.INSTANCE.context()

    /**
     * checkAllowed builds on this and returns true for an empty permission list, since all holds
     * trivially.
     */
    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED

    /** Whether every one of the permissions is (granted) or is not (!granted) granted. */
    fun checkAllowed(granted: Boolean, vararg permissions: String): Boolean =
        permissions.all { isGranted(it) == granted }

    /**
     * Below Android 12 (API 31) exact alarms need no special grant, so the short-circuit returns
     * true without calling AlarmManager.canScheduleExactAlarms, which exists only from that level.
     */
    fun canScheduleExactAlarms(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            (context().getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()

    /** The grant state of each permission the app requests, for the device report. */
    fun getPermissionsStatus(): List<StatusForSync> {
        // GET_PERMISSIONS is needed to fill requestedPermissions, which is null for an app that
        // declares none and then yields an empty list.
        val info = context().packageManager.getPackageInfo(context().packageName, PackageManager.GET_PERMISSIONS)
        // A granted permission reports 1 and any other reports 0, so a denied READ_PHONE_STATE
        // gives StatusForSync(READ_PHONE_STATE, 0).
        return (info.requestedPermissions ?: emptyArray()).map { StatusForSync(it, if (isGranted(it)) 1 else 0) }
    }

    fun showSnackbar(activity: Activity, messageRes: Int, callback: Snackbar.Callback) {
        Snackbar.make(activity.findViewById(android.R.id.content), messageRes, Snackbar.LENGTH_LONG)
            .addCallback(callback).show()
    }

    /** A snackbar with an action that opens the app's settings. */
    fun showSnackbar(activity: Activity, messageRes: Int, actionRes: Int, indefinite: Boolean, callback: Snackbar.Callback) {
        Snackbar.make(activity.findViewById(android.R.id.content), messageRes,
            if (indefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG)
            .setAction(actionRes) {
                com.fenvelia.mobilock.nuovo.sdk.internal.permissions.SettingsRedirectAction(activity)
                    .onClick(null, DialogInterface.BUTTON_POSITIVE)
            }
            .addCallback(callback).show()
    }

    fun showPermissionDialog(activity: Activity, message: String?, cancelable: Boolean,
                             listener: DialogInterface.OnClickListener? = null) {
        val builder = AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
        if (listener != null) builder.setPositiveButton(android.R.string.ok, listener)
        else builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        // Any dismissal finishes the activity unless it is already finishing: the OK button, or
        // back and outside touches when cancelable.
        builder.setOnDismissListener { if (!activity.isFinishing) activity.finish() }
        builder.show()
    }
}
