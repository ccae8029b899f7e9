/*
 * Result callback for the contract save that discards any value it receives.
 */
package com.obvaza.app.ui.loancontract

internal object ContractIgnoreResult : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
