/*
 * Picks the view model factory: the lazily resolved owner's default factory when that owner offers
 * one, otherwise the fragment's own default factory.
 */
package com.obvaza.app.ui.loancontract.smspincodeloan

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelFactoryProvider(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>)
  : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading value initialises the lazy owner on the first call.
    val storeOwner = owner.value
    return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
           ?: fragment.defaultViewModelProviderFactory
  }
}
