/*
 * Calls the producer and casts its result to ViewModelStoreOwner, so a null or non-owner result
 * throws.
 */
package com.obvaza.app.ui.home

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("ClassNaming")
internal class HomeViewModelStoreOwnerProducer2(
    private val producer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke() = producer() as ViewModelStoreOwner
}
