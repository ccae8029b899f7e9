/*
 * Exposes the fragment returned by FragmentProvider as a ViewModelStoreOwner and asks the provider
 * again on every call.
 */
package com.obvaza.app.ui.loancontract

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val producer: FragmentProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer.invoke()
}
