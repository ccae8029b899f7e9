package com.obvaza.app.ui.mati

import androidx.navigation.b_2

public class MatiFragmentViewModelStoreProducer(private val ownerLazy: Lazy<*>) : Function0<Any> {
    /**
     * Returns whatever b_2.d yields for the lazy owner, typed Any.
     */
    public override fun invoke(): Any {
        var d = b_2.d(ownerLazy, "owner.viewModelStore")
        return d
    }
}
