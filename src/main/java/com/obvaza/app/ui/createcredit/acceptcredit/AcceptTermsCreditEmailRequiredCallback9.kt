/*
 * Stores the Boolean it receives in the fragment's emailRequired flag, replacing any earlier
 * value.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

class AcceptTermsCreditEmailRequiredCallback9(private val fragment: AcceptTermsCreditFragment) : Function1<Boolean, Unit> {
    override fun invoke(needsEmail: Boolean) {
        fragment.emailRequired = needsEmail
    }
}
