/*
 * Picks the view model factory: the lazily resolved owner's default factory if it offers one,
 * otherwise the fragment's own default factory.
 */
package com.obvaza.app.ui.notifications

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class NotificationsFragmentFactoryProducer(
    val fragment: Fragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // The fallback keeps a factory available for owners that aren't
        // HasDefaultViewModelProviderFactory.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
