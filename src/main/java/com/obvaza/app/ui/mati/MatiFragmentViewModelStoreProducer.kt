package com.obvaza.app.ui.mati

import androidx.lifecycle.ViewModelStoreOwner

public class MatiFragmentViewModelStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<Any> {
    /**
     * Returns the lazy owner's view model store, typed Any.
     */
    public override fun invoke(): Any {
        var d = ownerLazy.value.viewModelStore
        return d
    }
}
