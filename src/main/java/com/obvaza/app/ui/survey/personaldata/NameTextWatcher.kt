/*
 * Runs required-field validation of the first-name text on each change and shows the outcome on
 * tilName.
 */
package com.obvaza.app.ui.survey.personaldata

import android.text.Editable
import android.text.TextWatcher
import com.obvaza.app.utils.validateRequiredWithErrorEnabled

class NameTextWatcher(private val fragment : PersonalDataHomeFragment) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // The changed text is validated as a String. A null text leaves the layout's current state
        // untouched.
        text?.let {
            fragment.validateRequiredWithErrorEnabled(
                it.toString(), fragment.binding.tilName)
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
