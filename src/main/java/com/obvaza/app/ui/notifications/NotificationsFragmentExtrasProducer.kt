/*
 * Builds the CreationExtras for a view model request: the owner's default extras when it has a
 * default factory, otherwise CreationExtras.Empty.
 */
package com.obvaza.app.ui.notifications

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class NotificationsFragmentExtrasProducer(
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    val extrasProducer: (() -> CreationExtras?)? = null

    override operator fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Reading ownerLazy.value resolves the owner on first use.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
