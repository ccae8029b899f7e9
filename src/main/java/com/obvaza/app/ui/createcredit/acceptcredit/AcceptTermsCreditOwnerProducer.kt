/*
 * Returns, on every call, the same fragment it was constructed with.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

class AcceptTermsCreditOwnerProducer(private val fragment: androidx.fragment.app.Fragment) : () -> androidx.fragment.app.Fragment {
    override fun invoke(): androidx.fragment.app.Fragment {
        return fragment
    }
}
