package com.obvaza.app.utils

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {
    override fun onChanged(value: Event<out T>) {
        // Hand out the content only the first time it is observed
        val content = if (value.handled) {
            null
        } else {
            value.handled = true
            value.content
        }
        content?.let {
            onEventUnhandledContent(it)
        }
    }
}
