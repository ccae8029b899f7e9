/*
 * Chooses the ViewModelProvider.Factory for a view model. It prefers the lazily resolved owner's
 * default factory and otherwise uses the fragment's own default factory.
 */
package com.obvaza.app.ui.createcredit.smspincode

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class SmsPinCodeFactoryProvider5(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // This resolves the lazy owner if it has not been resolved yet.
        val owner = ownerLazy.value
        // Owners that do not implement HasDefaultViewModelProviderFactory drop through to the
        // fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
