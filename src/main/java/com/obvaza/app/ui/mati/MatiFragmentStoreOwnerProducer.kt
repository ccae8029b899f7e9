/*
 * Wraps the owner producer and casts its fragment to ViewModelStoreOwner, which androidx Fragment
 * implements.
 */
package com.obvaza.app.ui.mati

import androidx.lifecycle.ViewModelStoreOwner

public class MatiFragmentStoreOwnerProducer(
    private val ownerProducer: MatiFragmentOwnerProducer
) : Function0<ViewModelStoreOwner> {
    public override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
