/*
 * Supplies the CreationExtras used to build a view model. It first asks an optional producer; if
 * there is none, or it yields null, it uses the owner's default extras, and otherwise
 * CreationExtras.Empty.
 */
package com.obvaza.app.ui.loancontract

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class DefaultCreationExtrasProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        val extras: CreationExtras? = extrasProducer?.let { producer ->
            producer()
        }

        return if (extras != null) {
            extras
        } else {
            // The lazy owner is read only on this fallback path.
            val owner = ownerLazy.value
            // An owner that does not implement HasDefaultViewModelProviderFactory falls through to
            // Empty.
            val defaultOwner =
                owner as? HasDefaultViewModelProviderFactory

            defaultOwner?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
