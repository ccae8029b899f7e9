/*
 * Runs the action, then dismisses the ref's dialog if set; each variant does the same.
 */
package com.obvaza.app.utils

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class DialogActionClickListener(
    val action: () -> Unit,
    val dialogRef: Ref.ObjectRef<Dialog?>,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                action.invoke()
                dialogRef.element?.dismiss()
            }
            else -> {
                action.invoke()
                dialogRef.element?.dismiss()
            }
        }
    }
}
