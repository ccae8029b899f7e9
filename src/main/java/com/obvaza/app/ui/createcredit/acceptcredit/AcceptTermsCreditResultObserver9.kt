/*
 * Hands each Boolean ViewModelResult to the fragment's handleViewModelResult along with one
 * callback that copies the value into the fragment's emailRequired flag.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import com.obvaza.app.state.ViewModelResult

class AcceptTermsCreditResultObserver9(private val fragment: AcceptTermsCreditFragment) : Function1<ViewModelResult<Boolean>, Unit> {
    override fun invoke(result: ViewModelResult<Boolean>) {
        val callback = AcceptTermsCreditEmailRequiredCallback9(fragment)
        fragment.handleViewModelResult(result, callback)
    }
}
