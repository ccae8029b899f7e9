/*
 * Passes the verification result flag straight to the fragment's goToVerifyCode.
 */
package com.obvaza.app.ui.loancontract

internal class VerifyCodeCallback(
    private val fragment: LoanContractFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.goToVerifyCode(value)
    }
}
