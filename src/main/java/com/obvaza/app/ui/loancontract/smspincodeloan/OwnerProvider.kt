/*
 * Adapts the fragment-returning provider into one typed as ViewModelStoreOwner, called on each
 * use.
 */
package com.obvaza.app.ui.loancontract.smspincodeloan

import androidx.lifecycle.ViewModelStoreOwner

public class OwnerProvider(private val ownerProducer: FragmentOwnerProvider) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
