/*
 * Creates lazy values without locking, so each must be initialized and read on one thread only.
 */
package com.obvaza.app.utils

fun <T> lazyFast(operation: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) { operation() }
}
