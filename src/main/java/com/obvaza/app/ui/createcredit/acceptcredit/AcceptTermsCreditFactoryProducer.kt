/*
 * Chooses the ViewModelProvider.Factory. It uses the lazily resolved owner's default factory when
 * that owner implements HasDefaultViewModelProviderFactory, and otherwise falls back to the given
 * fragment's own default factory.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

class AcceptTermsCreditFactoryProducer(private val fragment: androidx.fragment.app.Fragment, private val owner: Lazy<androidx.lifecycle.ViewModelStoreOwner>) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return when {
            owner.value is androidx.lifecycle.HasDefaultViewModelProviderFactory -> (owner.value as androidx.lifecycle.HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
