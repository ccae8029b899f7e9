/*
 * Picks the ViewModelProvider.Factory for view model creation, preferring the default factory of
 * the lazily resolved store owner.
 */
package com.obvaza.app.ui.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentFactory15(private val fragment: Fragment,private val lazy: Lazy<ViewModelStoreOwner>):Lambda<ViewModelProvider.Factory>(/* arity = */ 0),Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazy.value
        // An owner without a default factory, such as a plain ViewModelStoreOwner, falls back to
        // the fragment's own default factory.
        return if(owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
    }
}
