/*
 * Wraps a value with a flag that marks whether it was delivered.
 */
package com.obvaza.app.utils

open class Event<out T>(val content: T) {

    var handled = false
}
