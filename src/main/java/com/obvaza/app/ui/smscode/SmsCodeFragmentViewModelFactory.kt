/*
 * Chooses the ViewModelProvider.Factory for view-model creation. It uses the lazily resolved
 * owner's default factory when the owner implements HasDefaultViewModelProviderFactory, and
 * otherwise falls back to the fragment's own default factory.
 */
package com.obvaza.app.ui.smscode

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class SmsCodeFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<@ParameterName(name = "factoryProducer") ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value here resolves the owner only when a factory is requested, not
        // when this object is constructed.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
