/*
 * Runs a callback and dismisses the constructor's dialog when Back is released, consuming that key
 * event.
 */
package com.obvaza.app.utils

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyDismissListener(private val action: () -> Unit,
                             private val dialog: Dialog) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Acting only on ACTION_UP fires once per press; the down event returns false.
            if (event!!.action == KeyEvent.ACTION_UP) {
                action.invoke()
                this.dialog.dismiss()
                return true
            }
        }
        return false
    }
}
