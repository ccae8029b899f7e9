/*
 * Returns whatever the given owner producer yields, which exposes that fragment as a
 * ViewModelStoreOwner for lazy resolution.
 */
package com.obvaza.app.ui.smscode

import androidx.lifecycle.ViewModelStoreOwner

class SmsCodeFragmentViewModelStoreOwner(
    private val producer: SmsCodeFragmentViewModelOwner
) : Function0<@ParameterName(name = "storeProducer") ViewModelStoreOwner?> {
    override fun invoke(): ViewModelStoreOwner = producer()
}
