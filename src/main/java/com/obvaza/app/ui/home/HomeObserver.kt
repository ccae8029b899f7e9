/*
 * Adapts a Kotlin function into a lifecycle Observer, so each changed value is passed straight to
 * that function.
 */
package com.obvaza.app.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HomeObserver(private val function: (kotlin.Any?) -> Unit) : androidx.lifecycle.Observer<kotlin.Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: kotlin.Any?) {
        function(value)
    }

    /**
     * Equality rests on the wrapped function alone, so two wrappers around one function count as
     * the same observer.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean = other is Observer<*> && other is FunctionAdapter &&
            function == other.functionDelegate

    /**
     * Hashes by the function to stay consistent with equals.
     */
    override fun hashCode(): kotlin.Int = function.hashCode()
}
