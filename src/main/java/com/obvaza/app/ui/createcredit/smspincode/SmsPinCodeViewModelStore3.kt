/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving it on the first call.
 */
package com.obvaza.app.ui.createcredit.smspincode

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class SmsPinCodeViewModelStore3(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
