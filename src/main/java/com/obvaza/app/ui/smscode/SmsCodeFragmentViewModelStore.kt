/*
 * Returns the ViewModelStore of the lazily resolved owner, so view models are kept in that owner's
 * store and share its lifetime.
 */
package com.obvaza.app.ui.smscode

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class SmsCodeFragmentViewModelStore(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<@ParameterName(name = "storeProducer") ViewModelStore?> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
