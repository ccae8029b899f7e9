/*
 * Exposes the wrapped producer's fragment as a ViewModelStoreOwner by calling that producer on
 * each invocation.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

class AcceptTermsCreditStoreOwnerProducer(private val producer: AcceptTermsCreditOwnerProducer) : () -> androidx.lifecycle.ViewModelStoreOwner {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        return producer()
    }
}
