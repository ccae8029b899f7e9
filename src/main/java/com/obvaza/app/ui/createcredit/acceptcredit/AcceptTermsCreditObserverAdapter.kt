/*
 * Wraps a one-argument function as an Observer whose onChanged calls that function with each
 * value. The function is also exposed through FunctionAdapter, so two adapters around the same
 * function compare equal.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer.
internal class AcceptTermsCreditObserverAdapter(function: Function1<*, Unit?>) : Observer<Any?>, FunctionAdapter, Any() {
    private val function: Function1<Any?, Unit?>

    init {
        this.function = function as Function1<Any?, Unit?>
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val result: Boolean
        // Equality requires the other object to be both an Observer and a FunctionAdapter; after
        // that, only the wrapped functions are compared.
        if (other != null && other is Observer<*> && other is FunctionAdapter) {
            result = function == (other as FunctionAdapter).getFunctionDelegate()
        } else {
            result = false
        }
        return result
    }

    /**
     * Hashing only the wrapped function keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
