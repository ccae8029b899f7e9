/*
 * Wraps a plain function as a LiveData Observer and forwards each changed value to it. Equality
 * and hashCode follow the wrapped function, so any Observer that is also a FunctionAdapter around
 * the same function compares equal.
 */
package com.obvaza.app.ui.loancontract

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
