/*
 * Dismisses the dialog held in a shared reference when a view is clicked; every type code takes
 * the same path, and nothing happens if the reference is empty.
 */
package com.obvaza.app.ui.home

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class DialogDismissClickListener(private val type: Int, private val dialogRef: Ref.ObjectRef<Dialog?>) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The element is read at click time, so a dialog assigned after this listener was
                // built is still dismissed.
                dialogRef.element?.dismiss()
            }
            1 -> {
                dialogRef.element?.dismiss()
            }
            else -> {
                dialogRef.element?.dismiss()
            }
        }
    }
}
