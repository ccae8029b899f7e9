/*
 * Returns the fragment from the owner provider as a ViewModelStoreOwner.
 */
package com.obvaza.app.ui.createcredit.smspincode

import androidx.lifecycle.ViewModelStoreOwner

class SmsPinCodeOwnerStore2(private val provider: SmsPinCodeOwnerProvider1) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = provider()
}
