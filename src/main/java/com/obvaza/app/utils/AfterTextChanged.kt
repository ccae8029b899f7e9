/*
 * Adapts TextWatcher so that subclasses implement only onAfterTextChanged, which receives the
 * edited text as a String after each change. The before-change and on-change callbacks pass
 * nothing on.
 */
package com.obvaza.app.utils

import android.text.Editable
import android.text.TextWatcher

import java.util.Locale

abstract class AfterTextChanged : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        s.length
        onAfterTextChanged(text)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        s.toString().uppercase(Locale.getDefault())
        s.length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Called once per edit with the full current text.
     */
    abstract fun onAfterTextChanged(text: String)
}
