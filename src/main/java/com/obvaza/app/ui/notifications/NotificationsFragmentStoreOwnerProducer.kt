/*
 * Adapts the owner producer into a ViewModelStoreOwner producer; the returned fragment qualifies
 * because Fragment implements ViewModelStoreOwner.
 */
package com.obvaza.app.ui.notifications

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class NotificationsFragmentStoreOwnerProducer(
    ownerProducer: NotificationsFragmentOwnerProducer
) : Function0<ViewModelStoreOwner> {
    val ownerProducer: Function0<Fragment> = ownerProducer

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
