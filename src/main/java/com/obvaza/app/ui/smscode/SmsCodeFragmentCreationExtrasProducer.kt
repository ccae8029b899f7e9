/*
 * Supplies view model creation extras on demand: the owner is resolved from the lazy only when
 * invoked, and its default extras are returned if it has them, otherwise empty extras.
 */
package com.obvaza.app.ui.smscode

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Class is providing viewmodel creation extras.
 * Default viewmodel creation extras are [CreationExtras.Empty].
 */
internal class SmsCodeFragmentCreationExtrasProducer(private val lazy: Lazy<ViewModelStoreOwner>): Function0<CreationExtras> {

    /**
     * Always null here, so invoke always falls through to the owner's extras.
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            val owner = lazy.value
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
