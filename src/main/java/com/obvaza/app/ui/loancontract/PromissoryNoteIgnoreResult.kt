/*
 * Result callback for the promissory note save that discards any value it receives.
 */
package com.obvaza.app.ui.loancontract

internal object PromissoryNoteIgnoreResult : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
