/*
 * Returns the view model store of the lazily resolved owner, forcing the lazy on first invoke.
 */
package com.obvaza.app.ui.smscode

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SmsCodeFragmentViewModelStoreProducer(private val lazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
