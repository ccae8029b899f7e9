/*
 * Adapts a plain function into a LiveData Observer that passes each changed value to it.
 */
package com.obvaza.app.ui.survey.address

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LifecycleObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        val thisFunction = getFunctionDelegate()
        // Equality and hashing both go through the wrapped function, so two adapters around the
        // same function compare equal and hash alike.
        return other is Observer<*> &&
            (other as? FunctionAdapter)?.let { thisFunction == it.functionDelegate } == true
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
