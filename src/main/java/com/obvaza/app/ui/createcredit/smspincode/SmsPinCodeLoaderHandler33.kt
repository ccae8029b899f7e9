/*
 * Passes each Boolean loading state to the LoaderDialog's handleLoaderDialog.
 */
package com.obvaza.app.ui.createcredit.smspincode

import com.obvaza.app.LoaderDialog

internal class SmsPinCodeLoaderHandler33(
        private val dialog: LoaderDialog
    ) : Function1<Boolean, Unit> {
        override fun invoke(p0: Boolean) {
            dialog.handleLoaderDialog(p0)
        }
    }
