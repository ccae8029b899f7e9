/*
 * Opens the system app-details settings screen for this app when a dialog button is pressed,
 * starting the activity through the dialog builder's context.
 */
package com.obvaza.app.ui.home

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity

class AppSettingsDialogClickListener(private val activity: FragmentActivity?, private val builder: AlertDialog.Builder) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        builder.context.startActivity(
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package name is the scheme-specific part, so the settings screen shows this
                // app's details.
                data = Uri.fromParts("package", activity?.packageName, null)
            },
        )
    }
}
