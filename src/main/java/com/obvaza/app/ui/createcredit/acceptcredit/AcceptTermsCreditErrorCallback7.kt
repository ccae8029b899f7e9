/*
 * Passes an error message and its optional exception unchanged to the fragment's showErrorMessage.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

class AcceptTermsCreditErrorCallback7(private val fragment: AcceptTermsCreditFragment) : Function2<String, Exception?, Unit> {
    override fun invoke(message: String, exception: Exception?) {
        fragment.showErrorMessage(message, exception)
    }
}
