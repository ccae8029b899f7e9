/*
 * Exposes the fragment from the given provider as its ViewModelStoreOwner and calls the provider
 * again on each call.
 */
package com.obvaza.app.ui.survey.address

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val fragmentProvider: () -> Fragment) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragmentProvider()
    }
}
