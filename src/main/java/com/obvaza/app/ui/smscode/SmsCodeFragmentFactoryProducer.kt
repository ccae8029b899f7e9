/*
 * Picks the view model factory when invoked. It uses the lazily resolved owner's default factory
 * if the owner offers one, otherwise the fragment's own default factory. Resolving the lazy here
 * means the owner is looked up only at first use.
 */
package com.obvaza.app.ui.smscode

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Class is providing viewmodel factories
 */
internal class SmsCodeFragmentFactoryProducer(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val hasDefaultViewModelProviderFactory = lazy.value as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
