/*
 * Resolves the CreationExtras used to create a view model, and reading owner.value first
 * initialises the lazy owner. It uses the owner's default extras when the owner provides them, and
 * otherwise CreationExtras.Empty.
 */
package com.obvaza.app.ui.loancontract.smspincodeloan

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class ExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
  private var extrasProducer: (() -> CreationExtras)? = null
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?: owner.value.let { storeOwner ->
      (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
    }
  }
}
