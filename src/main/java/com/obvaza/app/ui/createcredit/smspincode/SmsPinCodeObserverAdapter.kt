/*
 * Wraps a function as a LiveData Observer. Equality and hashing follow the wrapped function, so
 * two adapters around the same function count as one observer.
 */
package com.obvaza.app.ui.createcredit.smspincode

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SmsPinCodeObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p0: Any?) = function(p0)

    /**
     * Any other observer that is also a FunctionAdapter with an equal delegate counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
