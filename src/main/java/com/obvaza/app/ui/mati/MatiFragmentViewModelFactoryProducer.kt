/*
 * Chooses the factory used to create a view model. It uses the lazily resolved owner's default
 * factory when that owner implements HasDefaultViewModelProviderFactory, and otherwise falls back
 * to the fragment's own default factory.
 */
package com.obvaza.app.ui.mati

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class MatiFragmentViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        val factory = (owner as? HasDefaultViewModelProviderFactory)
        return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
