package com.obvaza.app.utils

open class Event<T>(val content: T) {

    var handled = false
}
