package com.bravirex.sdk_components.widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Opens the soft keyboard for view, which should already hold the focus.
 */
fun showKeyboard(view: View) {
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Closes the soft keyboard opened for the window that view belongs to.
 */
fun hideKeyboard(view: View) {
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Empties the entered code; the listener hears of it as of any other change.
 */
fun clearPassCodeView(passCodeView: PassCodeView) {
    passCodeView.enteredCode = ""
}

/**
 * Closes the soft keyboard of view's window, as hideKeyboard does.
 */
fun hidePassCodeKeyboard(view: View) = hideKeyboard(view)
