package com.obvaza.app.ui.loancontract.smspincodeloan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a `(T) -> Unit` lambda as an [Observer] so it can be passed to
 * [androidx.lifecycle.LiveData.observe]. [equals]/[hashCode] delegate to the
 * lambda, so two adapters wrapping the same function are equal.
 */
internal class FunctionObserver<T>(
  private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(t: T) {
    function(t)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Equality needs both interfaces, so a plain Observer never equals this.
    if (other !is Observer<*> || other !is FunctionAdapter) return false
    if (function != other.functionDelegate) return false

    return true
  }

  /**
   * Matches equals: wrappers of the same function give the same hash.
   */
  override fun hashCode(): Int {
    return function.hashCode()
  }
}
