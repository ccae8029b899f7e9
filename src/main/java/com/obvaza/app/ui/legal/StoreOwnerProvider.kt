/*
 * Returns the fragment from the wrapped provider, typed as a view-model store owner.
 */
package com.obvaza.app.ui.legal

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val owner: FragmentOwnerProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = owner()
}
