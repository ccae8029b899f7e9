/*
 * Turns a focus lambda into a View.OnFocusChangeListener that passes the view and flag through
 * unchanged. When PhoneFocus gains focus, it sends the field's current text and cursor start to
 * the fragment's view model and then asks the input method to show the keyboard for that view.
 * Losing focus does nothing.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import android.widget.EditText

internal sealed class FocusChangeListener(
    val onFocusChanged: (View?, Boolean) -> Unit,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        onFocusChanged(v, hasFocus)
    }

    class PhoneFocus(fragment: PhoneInputFragment, editText: EditText) :
        FocusChangeListener({ view: View?, hasFocus: Boolean ->
            if (hasFocus) {
                // Report the current digits and cursor position, then show the keyboard
                fragment.viewModel.onPhoneDigitsChanged(
                    selection = editText.selectionStart,
                    givenPhoneDigits = editText.text.toString()
                )
                fragment.requireContext().getSystemService<InputMethodManager>()
                    ?.showSoftInput(view, 0)
            }
        })
}
