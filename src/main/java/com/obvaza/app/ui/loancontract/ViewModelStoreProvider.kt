/*
 * Returns the ViewModelStore of the lazily resolved owner, so the first call forces that lazy
 * owner to be created.
 */
package com.obvaza.app.ui.loancontract

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
