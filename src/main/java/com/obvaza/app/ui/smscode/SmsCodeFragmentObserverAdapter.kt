/*
 * Wraps a plain lambda as an Observer, so each changed value is passed to that lambda, and bases
 * equality on the lambda.
 */
package com.obvaza.app.ui.smscode

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapter class for bridging a lambda to an [Observer]. */
internal class SmsCodeFragmentObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate() = function

    /**
     * Two adapters are equal when they wrap the same lambda, so a new adapter around that lambda
     * matches an existing one; hashCode follows the same lambda to stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode() = function.hashCode()
}
