/*
 * Returns the fragment from the wrapped provider, cast to ViewModelStoreOwner, for use as the lazy
 * owner.
 */
package com.obvaza.app.ui.survey.personaldata

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val fragmentProvider : FragmentOwnerProvider) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragmentProvider() as ViewModelStoreOwner
}
