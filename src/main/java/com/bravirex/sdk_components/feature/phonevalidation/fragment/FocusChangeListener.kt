package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import com.bravirex.sdk_components.widget.appearance.BackgroundlessEditText
import zendesk.ui.android.conversation.form.FieldRendering
import zendesk.ui.android.conversation.form.FieldView

internal sealed class FocusChangeListener(
    val onFocusChanged: (View?, Boolean) -> Unit,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        onFocusChanged(v, hasFocus)
    }

    /**
     * Only gaining focus is handled; losing focus does nothing.
     */
    class PhoneFocus(fragment: PhoneInputFragment, editText: BackgroundlessEditText) :
        FocusChangeListener({ view: View?, hasFocus: Boolean ->
            if (hasFocus) {
                // Report the current digits and cursor position, then show the keyboard
                fragment.viewModel.onPhoneDigitsChanged(
                    cursorPosition = editText.selectionStart,
                    newValue = editText.text.toString()
                )
                // Reports the current text and cursor before showing the keyboard for the focused
                // view.
                fragment.requireContext().getSystemService<InputMethodManager>()
                    ?.showSoftInput(view, 0)
            }
        })

    /**
     * The text and email variants are identical apart from the rendering type they take, and act
     * on every focus change, gained or lost.
     */
    class TextFieldFocus(fieldRendering: FieldRendering.Text, fieldView: FieldView) :
        FocusChangeListener({ _, hasFocus: Boolean ->
            fieldRendering.h.invoke(hasFocus)
            FieldView.f(fieldView)
        })

    class EmailFieldFocus(fieldRendering: FieldRendering.Email, fieldView: FieldView) :
        FocusChangeListener({ _, hasFocus: Boolean ->
            fieldRendering.h.invoke(hasFocus)
            FieldView.f(fieldView)
        })
}
