package com.obvaza.app.ui.addcard

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.b_2
import kotlin.Lazy

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> Any? {
    /**
     * The override narrows the declared Any? result to non-null Any.
     */
    override operator fun invoke(): Any {
        return b_2.d(owner, "owner.viewModelStore")
    }
}
