/*
 * Supplies the CreationExtras used when a ViewModel is created, taken from the lazily resolved
 * store owner's defaults when that owner offers them.
 */
package com.obvaza.app.ui.addcard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    private val extrasProvider: (() -> CreationExtras)? = null

    override operator fun invoke(): CreationExtras {
        extrasProvider?.let { it() }?.let { return it }
        val storeOwner = owner.value
        // Owners without default-factory support, or whose default extras are null, yield
        // CreationExtras.Empty.
        return if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras ?: CreationExtras.Empty
        } else {
            CreationExtras.Empty
        }
    }
}
