/*
 * Returns the view model store of the lazily resolved owner, so the first call also initialises
 * that owner.
 */
package com.obvaza.app.ui.loancontract.smspincodeloan

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val storeOwner = owner.value
        return storeOwner.viewModelStore
    }
}
