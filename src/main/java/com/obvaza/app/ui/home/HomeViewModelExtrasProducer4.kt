/*
 * Supplies CreationExtras for building a view model, using the owner's defaults when it offers
 * them and CreationExtras.Empty otherwise.
 */
package com.obvaza.app.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("ClassNaming")
internal class HomeViewModelExtrasProducer4(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        val factory = extrasProducer?.invoke()
        if (factory != null) {
            return factory
        }
        // The lazy owner is read only here, so it is not resolved until extras are first
        // requested.
        val vmOwner = owner.value
        return (vmOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
