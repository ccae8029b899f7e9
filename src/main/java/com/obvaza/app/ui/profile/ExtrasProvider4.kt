/*
 * Supplies CreationExtras on demand for view model creation, taking them from a lazily resolved
 * store owner.
 */
package com.obvaza.app.ui.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExtrasProvider4(private val lazy: Lazy<ViewModelStoreOwner>):Lambda<CreationExtras>(/* arity = */ 0),Function0<CreationExtras>{
    private val function: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        val t = function?.invoke()
        if(t != null) return t
        val owner = lazy.value
        // Reading lazy.value creates the owner here if needed, and owners without a default
        // factory yield CreationExtras.Empty.
        return if(owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
