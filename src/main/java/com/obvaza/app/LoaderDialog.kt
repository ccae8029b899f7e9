/*
 * Shows and hides a single non-cancelable progress dialog over the given activity.
 */
package com.obvaza.app

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.FragmentActivity

class LoaderDialog(
    private val activity: FragmentActivity
) {
    private var dialog: Dialog? = null
    fun handleLoaderDialog(isLoading: Boolean) {
        if (isLoading) {
            // Acts only when no dialog exists or it is hidden, so repeated true calls while it is
            // shown do nothing. A finishing activity gets no dialog.
            if (dialog == null || dialog?.isShowing == false) {
                if (!activity.isFinishing) {
                    if (dialog == null) {
                        dialog = Dialog(activity)
                    }
                    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog?.setCancelable(false)
                    dialog?.setContentView(R.layout.alertdialog_progress_bar)
                    dialog?.show()
                }
            }
        } else {
            dialog?.dismiss()
            // Dropping the reference makes the next show build a new Dialog.
            dialog = null
        }
    }
}
