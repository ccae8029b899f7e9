/*
 * Supplies creation extras for building a view model, taken from the defaults of the lazily
 * resolved owner.
 */
package com.obvaza.app.ui.legal

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    // No custom extras producer is supplied, so the owner's defaults are used.
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // The producer is null, so this step never returns and the owner lookup runs.
        extrasProducer?.let { return it() }
        val owner = ownerLazy.value
        // An owner without default extras yields CreationExtras.Empty.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
