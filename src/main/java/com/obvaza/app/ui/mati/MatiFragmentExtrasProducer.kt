/*
 * Supplies CreationExtras for creating a view model. Each call uses the lazily held owner's
 * default creation extras if that owner implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty otherwise.
 */
package com.obvaza.app.ui.mati

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class MatiFragmentExtrasProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    // No extras producer is supplied, so the owner's default extras are used.
    private val extrasProducer: Function0<CreationExtras>? = null

    public override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Reading value resolves the lazy owner on first use, not at construction.
        val owner = ownerLazy.value
        val viewModelCreationExtras =
            (owner as? HasDefaultViewModelProviderFactory)
        return viewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
