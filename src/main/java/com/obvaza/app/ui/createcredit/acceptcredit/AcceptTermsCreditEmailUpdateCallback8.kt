/*
 * Handles the Response from an email update. A successful response sets the fragment's
 * emailDialogShown flag and shows a fixed confirmation text through showErrorMessage. Any other
 * response has its error body converted by the fragment, and that error's message is shown
 * instead.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import retrofit2.Response

class AcceptTermsCreditEmailUpdateCallback8(private val fragment: AcceptTermsCreditFragment) : Function1<Response<*>, Unit> {
    override fun invoke(response: Response<*>) {
        if (response.isSuccessful) {
            fragment.emailDialogShown = true
            fragment.showErrorMessage("email actualizado", null)
        } else {
            val error = fragment.convertErrorBody(response)
            fragment.showErrorMessage(error!!.message, null)
        }
    }
}
