/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on the first call.
 */
package com.obvaza.app.ui.survey.personaldata

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> Any? {
    override fun invoke(): Any = ownerLazy.value.viewModelStore
}
