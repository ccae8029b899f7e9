/*
 * Widens a fragment producer into a view model store owner producer, calling it afresh on each
 * invoke.
 */
package com.obvaza.app.ui.smscode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class SmsCodeFragmentViewModelStoreOwnerProducer<out A : Fragment>(private val producer: Function0<A>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = producer()
}
