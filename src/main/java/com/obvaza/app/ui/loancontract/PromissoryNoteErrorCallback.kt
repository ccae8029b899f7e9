/*
 * Passes a promissory note error message and its optional exception unchanged to the fragment's
 * showErrorMessage.
 */
package com.obvaza.app.ui.loancontract

internal class PromissoryNoteErrorCallback(
    private val fragment: LoanContractFragment
) : (String, Exception?) -> Unit {
    override fun invoke(message: String, exception: Exception?) {
        fragment.showErrorMessage(message, exception)
    }
}
