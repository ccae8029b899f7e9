package com.fenvelia.mobilock.nuovo.sdk.internal.ui.activities

import android.app.Activity
import android.content.DialogInterface

/**
 * Either button of the message dialog closes it and its activity.
 */
class MessageDialogListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        activity.finish()
    }
}
