/*
 * Picks the view model factory, using the owner's default factory when the owner provides one and
 * the fragment's own default otherwise.
 */
package com.obvaza.app.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("ClassNaming")
internal class HomeViewModelFactoryProducer5(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner inside invoke defers resolving it until a factory is requested.
        val vmOwner = owner.value
        return (vmOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
