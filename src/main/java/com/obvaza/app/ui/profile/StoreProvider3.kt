/*
 * Supplies the ViewModelStore of a lazily resolved owner, typed as Any.
 */
package com.obvaza.app.ui.profile

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StoreProvider3(private val lazy: Lazy<ViewModelStoreOwner>):Lambda<Any>(/* arity = */ 0),Function0<Any>{
    /**
     * The first call initializes the lazy owner.
     */
    override fun invoke(): Any = lazy.value.viewModelStore
}
