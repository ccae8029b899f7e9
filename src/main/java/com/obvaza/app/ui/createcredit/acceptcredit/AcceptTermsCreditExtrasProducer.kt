/*
 * Supplies the CreationExtras used to build a ViewModel. These are the lazily resolved owner's
 * defaultViewModelCreationExtras when that owner implements HasDefaultViewModelProviderFactory,
 * and CreationExtras.Empty otherwise.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import androidx.lifecycle.viewmodel.CreationExtras

class AcceptTermsCreditExtrasProducer(private val owner: Lazy<androidx.lifecycle.ViewModelStoreOwner>) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    private val producer: (() -> androidx.lifecycle.viewmodel.CreationExtras)? = null
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        val contextExtras = producer?.invoke()
        if (contextExtras != null) {
            return contextExtras
        }
        // Reading value resolves the Lazy owner here, so the owner is produced on the first
        // invocation, not at construction.
        val storeOwner = owner.value
        val hasExtras = if (storeOwner is androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner else null
        return if (hasExtras != null) {
            hasExtras.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
