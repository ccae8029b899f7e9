/*
 * Supplies the main and IO coroutine dispatchers through an interface, so implementations can be
 * swapped.
 */
package com.bravirex.sdk_components.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

interface CoroutineDispatcherProvider {

    fun mainDispatcher(): MainCoroutineDispatcher
    fun ioDispatcher(): CoroutineDispatcher
}
