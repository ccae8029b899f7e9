/*
 * Supplies CreationExtras for a lazily created ViewModel, using the owner's defaults when the
 * owner offers them.
 */
package com.obvaza.app.ui.survey.personaldata

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val ownerLazy : Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // Fallback order is an explicit producer, then the owner's default extras, then
        // CreationExtras.Empty for owners without HasDefaultViewModelProviderFactory.
        val extras: CreationExtras
                = extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        return extras
    }
}
