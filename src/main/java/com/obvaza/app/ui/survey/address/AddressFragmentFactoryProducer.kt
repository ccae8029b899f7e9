/*
 * Produces a ViewModel factory on demand: the owner's default factory when it has one, otherwise
 * the fragment's default factory.
 */
package com.obvaza.app.ui.survey.address

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AddressFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : (() -> ViewModelProvider.Factory){
    override fun invoke() : ViewModelProvider.Factory{
        // Reading the lazy value here defers resolving the owner until a factory is actually
        // requested.
        val owner = ownerLazy.value

        return if(owner is HasDefaultViewModelProviderFactory){
            owner.defaultViewModelProviderFactory
        }else{
            fragment.defaultViewModelProviderFactory
        }
    }
}
