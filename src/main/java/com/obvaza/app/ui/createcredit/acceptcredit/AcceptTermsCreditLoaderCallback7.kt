/*
 * Forwards each loading flag to the LoaderDialog's handleLoaderDialog, so the dialog follows the
 * loading state.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import com.obvaza.app.LoaderDialog

class AcceptTermsCreditLoaderCallback7(private val loader: LoaderDialog) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        loader.handleLoaderDialog(isLoading)
    }
}
