/*
 * Produces the CreationExtras used to build a view model, taken from a lazily resolved
 * ViewModelStoreOwner.
 */
package com.obvaza.app.ui.createcredit.smspincode

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class SmsPinCodeCreationExtras4(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * This stays null, so invoke always goes to the owner branch.
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * Reading ownerLazy.value resolves the owner on first use. An owner with a default factory
     * gives its default extras; any other owner gives CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerLazy.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
