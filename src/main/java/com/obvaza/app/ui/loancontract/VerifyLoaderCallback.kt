/*
 * Passes the Boolean loading flag straight to the loader dialog's handleLoaderDialog for the
 * verify step.
 */
package com.obvaza.app.ui.loancontract

import com.obvaza.app.LoaderDialog

internal class VerifyLoaderCallback(
    private val dialog: LoaderDialog
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        dialog.handleLoaderDialog(value)
    }
}
