/*
 * Chooses the ViewModel factory: the lazily resolved owner's default factory if it has one,
 * otherwise the fragment's own default factory.
 */
package com.obvaza.app.ui.addcard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryProvider(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value forces the Lazy, so the owner is resolved on the first call to
        // invoke.
        val storeOwner = owner.value
        return (if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelProviderFactory
        } else {
            null
        }) ?: this.fragment.defaultViewModelProviderFactory
    }
}
