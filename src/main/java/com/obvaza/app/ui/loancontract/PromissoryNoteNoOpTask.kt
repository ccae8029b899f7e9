/*
 * Does nothing; it fills the first step slot in the promissory note's executeAsyncTask call.
 */
package com.obvaza.app.ui.loancontract

internal object PromissoryNoteNoOpTask : () -> Unit {
    override fun invoke() = Unit
}
