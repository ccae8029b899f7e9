/*
 * Forwards each call to the supplied function and returns whichever ViewModelStoreOwner it yields,
 * without caching it.
 */
package com.obvaza.app.ui.addcard

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
