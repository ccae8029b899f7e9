/*
 * Routes Whats-flow error callbacks, with action text and an optional exception, to the fragment's
 * error display.
 */
package com.obvaza.app.ui.loancontract.smspincodeloan

internal class WhatsErrorHandler(private val fragment: SmsPinCodeLoanFragment) : (String, Exception?) -> Unit {
    override fun invoke(actionText: String, exception: Exception?) {
        fragment.showErrorMessage(actionText, exception)
    }
}
