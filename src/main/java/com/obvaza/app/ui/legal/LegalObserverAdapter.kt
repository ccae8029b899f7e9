/*
 * Adapts a plain function into a lifecycle Observer, forwarding each changed value to that
 * function.
 */
package com.obvaza.app.ui.legal

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LegalObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        // The value is passed on as received, null included.
        function(value)
    }

    // Equal to any observer adapter that wraps the same function.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && (function == other.getFunctionDelegate())

    /**
     * Hashes by the wrapped function, so adapters that are equal also hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
