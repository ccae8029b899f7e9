/*
 * Adapts an untyped provider function into a ViewModelStoreOwner supplier.
 */
package com.obvaza.app.ui.profile

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerProvider2(private val provider: Function0<*>):Lambda<ViewModelStoreOwner>(/* arity = */ 0),Function0<ViewModelStoreOwner>{
    /**
     * The provider runs on each call, and a result that is not an owner fails the cast.
     */
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
