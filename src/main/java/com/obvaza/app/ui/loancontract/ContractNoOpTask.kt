/*
 * Does nothing; it fills the first step slot in the contract download's executeAsyncTask call.
 */
package com.obvaza.app.ui.loancontract

internal object ContractNoOpTask : () -> Unit {
    override fun invoke() = Unit
}
