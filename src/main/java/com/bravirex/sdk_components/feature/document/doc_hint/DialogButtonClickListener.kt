package com.bravirex.sdk_components.feature.document.doc_hint

import android.view.View
import androidx.appcompat.app.AlertDialog

// Modes 0 and 1 cancel the dialog, any other mode dismisses it.
class DialogButtonClickListener(
    val dialog: AlertDialog,
    val mode: Int,
) : View.OnClickListener {

    /**
     * cancel() runs the dialog's cancel listener before dismissing, while dismiss() only
     * dismisses.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> dialog.cancel()
            1 -> dialog.cancel()
            else -> dialog.dismiss()
        }
    }
}
