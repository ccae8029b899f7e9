package com.obvaza.app.ui.smscode

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.b_2
import kotlin.Lazy

class SmsCodeFragmentViewModelStore(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<@ParameterName(name = "storeProducer") ViewModelStore?> {
    /**
     * ownerLazy defers resolving the owner until a store is first requested.
     */
    override fun invoke(): ViewModelStore {
        return b_2.d(ownerLazy, "owner.viewModelStore")
    }
}
