/*
 * Forwards the email flow's loading flag to the loader dialog, which shows or hides it.
 */
package com.obvaza.app.ui.loancontract.smspincodeloan

import com.obvaza.app.LoaderDialog

internal class EmailLoaderHandler(private val dialog: LoaderDialog) : (Boolean) -> Unit {
    override fun invoke(loader: Boolean) {
        dialog.handleLoaderDialog(loader)
    }
}
