/*
 * Returns the ViewModelStore of the lazily resolved owner, forcing the Lazy on the first call.
 */
package com.obvaza.app.ui.addcard

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> Any? {
    override operator fun invoke(): Any {
        return owner.value.viewModelStore
    }
}
