/*
 * Adapts a function into an Observer of ViewModelResult, forwarding each emitted value to that
 * function.
 */
package com.obvaza.app.ui.survey.personaldata

import androidx.lifecycle.Observer
import com.obvaza.app.state.ViewModelResult
import kotlin.jvm.internal.FunctionAdapter

class PersonalDataObserver<T>(private val function : (position : ViewModelResult<T>) -> Unit) : Observer<ViewModelResult<T>>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(value: ViewModelResult<T>) {
        function.invoke(value)
    }

    /**
     * Equality and hash come from the wrapped function. Any Observer that is also a
     * FunctionAdapter with the same delegate compares equal to this one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
         function == other.functionDelegate
    }

    override fun hashCode(): Int = function.hashCode()
}
