package com.obvaza.app.ui.survey.personaldata

import androidx.lifecycle.Observer
import com.obvaza.app.state.ViewModelResult
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a plain function to a LiveData Observer.
 */
class PersonalDataObserver(private val function : (position : ViewModelResult) -> Unit) : Observer<ViewModelResult>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: ViewModelResult) {
        function.invoke(value)
    }

    /**
     * Two wrappers around the same function compare equal; hashCode follows the function so equal
     * observers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
         function == other.functionDelegate
    }

    override fun hashCode(): Int = function.hashCode()
}
