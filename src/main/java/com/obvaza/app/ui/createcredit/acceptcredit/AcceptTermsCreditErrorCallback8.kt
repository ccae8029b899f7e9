/*
 * Sends each error message and its possibly null exception straight to the fragment's
 * showErrorMessage.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

class AcceptTermsCreditErrorCallback8(private val fragment: AcceptTermsCreditFragment) : Function2<String, Exception?, Unit> {
    override fun invoke(message: String, exception: Exception?) {
        fragment.showErrorMessage(message, exception)
    }
}
