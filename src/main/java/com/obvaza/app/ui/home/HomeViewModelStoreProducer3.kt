/*
 * Yields the view model store of the lazily resolved owner, reading the owner only when invoked.
 */
package com.obvaza.app.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("ClassNaming")
internal class HomeViewModelStoreProducer3(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = owner.value.viewModelStore
}
