/*
 * Supplies CreationExtras for view-model creation from the lazily resolved owner. It uses the
 * owner's default extras when the owner implements HasDefaultViewModelProviderFactory and
 * CreationExtras.Empty otherwise, so the result is never null.
 */
package com.obvaza.app.ui.smscode

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class SmsCodeFragmentViewModelExtras(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<@ParameterName(name = "extrasProducer") CreationExtras?> {
    private val extrasProducer: Function0<CreationExtras?>? = null

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // The owner is resolved only here, when extras are first requested, not when this object
        // is built.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
