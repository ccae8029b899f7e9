/*
 * Yields the ViewModelStore of the lazily resolved owner, which is resolved on the first call and
 * reused afterwards.
 */
package com.obvaza.app.ui.notifications

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NotificationsFragmentStoreProducer(
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
