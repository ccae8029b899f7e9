/*
 * Provides editor-action handlers for the phone input screen, each passing its lambda to a base
 * that forwards onEditorAction to it. HideKeyboard hides the keyboard on Enter or Done and leaves
 * the event unconsumed; Submit, on Done only, hides the keyboard and clicks the primary button,
 * consuming the event.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.getSystemService
import com.bravirex.sdk_components.widget.hideKeyboard

internal sealed class EditorActionListener(
    val onAction: (TextView?, Int, KeyEvent?) -> Boolean,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return onAction(v, actionId, event)
    }

    class HideKeyboard(fragment: PhoneInputFragment) : EditorActionListener({ _, actionId, event ->
        // Enter key code or the IME done action
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            // Focus moves to the screen's root first so the phone field loses focus before the
            // keyboard is hidden.
            fragment.binding.rootView.requestFocus()
            fragment.requireContext()
                .getSystemService<InputMethodManager>()
                ?.hideSoftInputFromWindow(fragment.binding.rootView.windowToken, 0)
        }
        /**
         * Returning false leaves the action unconsumed, so the default editor handling still runs.
         */
        false
    })

    class Submit(fragment: PhoneInputFragment) : EditorActionListener({ v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard(v!!)
            // Submission goes through the primary button's own click handler.
            fragment.binding.btnActionPrimary.performClick()
            // Returning true consumes Done, so the default editor handling is skipped.
            true
        } else false
    })
}
