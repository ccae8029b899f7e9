/*
 * Default CoroutineDispatcherProvider that returns the standard kotlinx.coroutines dispatchers.
 */
package com.bravirex.sdk_components.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DefaultDispatchers: CoroutineDispatcherProvider {
    /**
     * Dispatchers.Main throws on use unless a platform main dispatcher, such as Android's, is on
     * the classpath.
     */
    override fun mainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main
    override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
